/*
 * Adapts the account-detail list held in XpenseTrackerView.xtList for a ListView. getCount,
 * getItem and getView read the list through the view on every call, so replacing or clearing
 * xtList and then calling notifyDataSetChanged refreshes the rows. Each row shows the entry's
 * remark, its date and a signed amount.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.AccountingDetailEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 明细Adapter
 */
class DetailAdapter extends BaseAdapter {
    final XpenseTrackerView xpenseTrackerView;

    DetailAdapter(
            final XpenseTrackerView xpenseTrackerView) {
        this.xpenseTrackerView = xpenseTrackerView;
    }

    public int getCount() {
        return this.xpenseTrackerView.xtList.size();
    }

    public Object getItem(final int position) {
        return this.xpenseTrackerView.xtList.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    /**
     * Inflates a fresh row on every call and ignores the recycled view, so each row costs a layout
     * inflation.
     */
    public View getView(final int position, final View converView,
            final ViewGroup parent) {
        AccountingDetailEntity entity = (AccountingDetailEntity) this.xpenseTrackerView.xtList.get(
                position);

        View view = View.inflate(this.xpenseTrackerView.context,
                R.layout.listview_item_xpensetracke, null);
        TextView tv_direction = (TextView) view
                .findViewById(R.id.tv_direction);
        TextView tv_procTime = (TextView) view
                .findViewById(R.id.tv_procTime);
        TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);

        // The entry time is parsed as 14 digits of year, month, day, hour, minute and second, and
        // only the date part is shown; if parsing fails, the raw string is shown instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
        try {
            tv_procTime.setText(DateFormat.format("yyyy-MM-dd", format.parse(entity.getTime())));
        } catch (ParseException e) {
            tv_procTime.setText(entity.getTime());
            e.printStackTrace();
        }
        // A null remark falls back to a fixed placeholder text.
        String direction = entity.getRemark();
        if (direction != null) {
            tv_direction.setText(direction);
        } else {
            tv_direction.setText("无备注信息");
        }
        // Pay mark 0 puts a minus before the formatted amount and mark 1 a plus; any other mark
        // leaves the amount unsigned.
        String symbol = "";
        if(entity.getPayMark().equals("0")){
            symbol = "-";
        } else if(entity.getPayMark().equals("1")){
            symbol = "+";
        }
        tv_amount.setText(symbol+AmountFormatter.formatTwoDecimals(entity.getAmount()));

        return view;
    }
}
