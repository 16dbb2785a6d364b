/*
 * Supplies list rows for the activity's deposits, one row per entry. Each row shows the entry's
 * time, its amount formatted to two decimals and a label chosen by its pay mark. The list is read
 * from the activity on every call, so it must be non-null whenever the adapter is queried.
 * BalanceLoadTask installs the adapter only after that list is set and non-empty.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DepositDetailAdapter extends BaseAdapter {

    final AccountDeposit activity;

    DepositDetailAdapter(AccountDeposit activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows the current size of the activity's list, not a copy taken at
        // construction.
        return this.activity.deposits.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.deposits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepositEntity depo = (DepositEntity) this.activity.deposits.get(position);
        // A new row is inflated on every call, and convertView is not reused.
        View view = View
                .inflate(this.activity, R.layout.listview_item_deposit_detail, null);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        TextView tvPayMark = (TextView) view.findViewById(R.id.tv_payMark);

        // 设置时间显示
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd HH：mm");
        try {
            Date date = oldSdf.parse(depo.getTime());
            String formattedDate = oldSdf.format(date);
            tvDate.setText(formattedDate);
        } catch (ParseException e) {
            tvDate.setText(depo.getTime());
            e.printStackTrace();
        }

        tvAmount.setText(AmountFormatter.formatTwoDecimals(depo.getAmount()));
        // Set "in" or "out" label
        if ("0".equals(depo.getPayMark())) {
            tvPayMark.setText("转出");
        } else if ("1".equals(depo.getPayMark())) {
            tvPayMark.setText("转入");
        }
        return view;
    }

}
