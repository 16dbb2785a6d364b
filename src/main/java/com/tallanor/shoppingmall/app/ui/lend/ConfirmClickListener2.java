/*
 * Confirms the preliminary credit form. It writes the shown pre-credit figure, amount, period,
 * rate and repayment way into the "loanInfo" preferences and copies the amount and period into the
 * loan application. It then opens LoanMainActivity with that application and a "mainflage" of "1".
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tallanor.shoppingmall.app.config.LegalData;

class ConfirmClickListener2 implements View.OnClickListener {
    final PreliminaryCreditActivity activity;

    ConfirmClickListener2(PreliminaryCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("loanInfo", Context.MODE_PRIVATE).edit();
        // 预授额度 借款金额 借款期限 借款利率 还款方式
        editor.putString("precredit", this.activity.percreditView.getText().toString());
        editor.putString("loanMoney", this.activity.amountInput.getText().toString());
        editor.putString("loanTime", this.activity.title);
        // LoanPeriodLoadTask reads this index back to preselect the same period the next time the
        // periods load.
        editor.putInt("loanTimePosition", this.activity.cycleIndex.intValue());
        editor.putString("loanlilv", this.activity.monthlyRateView.getText().toString());
        this.activity.cycleText = this.activity.repayWayView.getText().toString();
        editor.putString("repayWay", this.activity.cycleText);
        // commit() writes synchronously, so the values are stored before the next screen starts.
        editor.commit();
        this.activity.loanApplication.setLoanLimit(this.activity.amountInput.getText().toString());
        // The period is stored one-based: spinner index 2 becomes "3".
        this.activity.loanApplication.setLoanPeriod((this.activity.cycleIndex.intValue() + 1) + "");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(this.activity.getApplicationContext(), LoanMainActivity.class);
        bundle.putSerializable("loanApplication", this.activity.loanApplication);
        bundle.putString("mainflage", "1");
        intent.putExtras(bundle);
        LegalData.setAutoLogin(true);
        this.activity.startActivity(intent);
    }
}
