/*
 * On each period choice, records the index on the activity and takes the month count from the
 * label. It then shows that row's rate with a percent sign and a repayment method text chosen from
 * the row's method code.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

class LoanPeriodSelectListener implements AdapterView.OnItemSelectedListener {
    final LoanPeriodLoadTask task;

    LoanPeriodSelectListener(LoanPeriodLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        this.task.activity.cycleIndex = Integer.valueOf(position);
        String tem = adapter.getItemAtPosition(position).toString();
        if (!(tem == null || tem.equals(""))) {
            // "12个月" yields "12"; an empty label leaves title unchanged.
            this.task.activity.title = tem.substring(0, tem.indexOf("个"));
        }
        this.task.activity.monthlyRateView.setText(PreliminaryCreditActivity.loanPeriods[position] + "%".toString());
        // Only code "1" shows monthly interest with principal at maturity; any other code shows
        // equal principal-and-interest installments.
        if (this.task.activity.cycleOptions[position].equals("1")) {
            this.task.activity.repayWayView.setText("按月付息到期还本");
        } else {
            this.task.activity.repayWayView.setText("等额本息");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
