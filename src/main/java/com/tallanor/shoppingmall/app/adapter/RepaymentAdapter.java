/*
 * List adapter for a repayment schedule. Each RepaymentCalculation becomes a row showing the month
 * label, the amount repaid, the principal repaid, the interest and the remaining principal.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculation;

import java.util.List;

/**
 * 还款试算列表
 */

public class RepaymentAdapter extends BaseAdapter {

    private Context                    context;
    private List<RepaymentCalculation> calculations;

    /**
     * Leaves context and calculations null, so getCount and getView only work on adapters built
     * with the two-argument constructor.
     */
    public RepaymentAdapter() {}

    public RepaymentAdapter(Context context, List<RepaymentCalculation> calculations) {
        this.context = context;
        this.calculations = calculations;
    }

    @Override
    public int getCount() {
        // calculations must not be null.
        return calculations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the RepaymentCalculation, as getItemId does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RepaymentCalculation calculation = calculations.get(position);
        // 加载布局
        View v = View.inflate(context, R.layout.listview_borrow_trial, null);
        // 寻找id
        TextView tvBorrowTrial = (TextView) v.findViewById(R.id.tv_borrowtrial);
        // 已还款
        TextView tvRepayValue = (TextView) v.findViewById(R.id.tv_repaymoneyValue);
        // 已还本金Value
        TextView tvRepayPvalue = (TextView) v.findViewById(R.id.tv_repayPrincipalValue);
        // 利息
        TextView tvRepayIvalue = (TextView) v.findViewById(R.id.tv_repayInterestValue);
        // 贷款剩余本金
        TextView tvBenjin = (TextView) v.findViewById(R.id.tv_benjinyueValue);

        // The month number is wrapped in the Chinese month label, so month 3 shows as 第3月.
        tvBorrowTrial.setText("第" + calculation.getMonth() + "月");
        // Concatenating with "" turns each value into its string form before setText, so no number
        // formatting is applied.
        tvRepayValue.setText(calculation.getAlsoOnTheAmount() + "");
        tvRepayPvalue.setText(calculation.getOnPrincipal() + "");
        tvRepayIvalue.setText(calculation.getMonthlyInterest() + "");
        tvBenjin.setText(calculation.getPrincipalBalance() + "");

        return v;
    }
}
