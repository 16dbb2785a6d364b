/*
 * List adapter for profit entries that shows a date and a rate per row. It never holds more than
 * three entries. The date is reformatted from yyyyMMdd and the rate is shown to four decimals with
 * a percent sign.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.ProfitEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 微利宝七日收益率列表，最多显示前三条
 */
public class ProfitListAdapter extends BaseAdapter {

    private Context               context;
    private List<ProfitEntity>    profits;

    public ProfitListAdapter(Context context, List<ProfitEntity> profits) {
        this.context = context;
        // With, for example, 7 entries, a new list of entries 0, 1 and 2 is built and the rest are
        // dropped. Lists of 3 or fewer are kept as the caller's own list.
        if (profits.size() > 3) {
            List<ProfitEntity> list = new ArrayList<ProfitEntity>();
            list.add(profits.get(0));
            list.add(profits.get(1));
            list.add(profits.get(2));
            this.profits = list;
        } else {
            this.profits = profits;
        }

    }

    @Override
    public int getCount() {
        // profits must not be null, since the constructor already calls size() on it.
        return profits.size();
    }

    @Override
    public Object getItem(int position) {
        return profits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfitEntity profit = profits.get(position);
        // A fresh row is inflated on each call, so a row whose date or rate is empty shows the
        // layout's default text.
        View v = View.inflate(context, R.layout.listview_item_weilibao_sevenday, null);
        TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
        TextView tvRate = (TextView) v.findViewById(R.id.tv_rate);

        if (profit.getPublicDate() != null && !profit.getPublicDate().equals("")) {
            // 日期格式 yyyyMMdd
            String date = profit.getPublicDate();
            // Positions 0 to 4, 4 to 6 and 6 to 8 take year, month and day, so the string needs at
            // least 8 characters.
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);

            tvDate.setText(year + "-" + month + "-" + day);
        }

        if (profit.getProfitRate() != null && !profit.getProfitRate().equals("")) {
            // The rate string goes through AmountFormatter.formatFourDecimals and "%" is appended.
            // Empty or null rates leave the field untouched.
            tvRate.setText(AmountFormatter.formatFourDecimals(profit.getProfitRate()) + "%");
        }

        return v;
    }
}
