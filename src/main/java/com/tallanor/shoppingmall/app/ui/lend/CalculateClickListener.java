/*
 * Handles the trial-calculation button on PreliminaryCreditActivity. It reads the typed loan
 * amount and the selected period, packs them into a RepaymentCalculationRequest and opens
 * LoanCalculationActivity with it; if the amount field is empty it shows a toast instead.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationRequest;

/**
 * 还款信息计算
 */
class CalculateClickListener implements View.OnClickListener {
	final PreliminaryCreditActivity activity;

	CalculateClickListener(PreliminaryCreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		RepaymentCalculationRequest rc = new RepaymentCalculationRequest();
		// Only an exactly empty field is rejected here; spaces or non-numeric text are passed on
		// unchanged.
		if ("".equals(this.activity.amountInput.getText().toString())) {
			Toast.makeText(this.activity, "试算时,请您填写借款金额", Toast.LENGTH_SHORT).show();
		} else {
			rc.setPercerdit(this.activity.amountInput.getText().toString());
			// This relies on LoanPeriodLoadTask having filled repayWayOptions and on
			// LoanPeriodSelectListener having set cycleIndex before the click.
			rc.setLoanPeriod(this.activity.repayWayOptions[this.activity.cycleIndex.intValue()]);
			// The request travels in the intent extras under the key "rc".
			bundle.putSerializable("rc", rc);
			intent.setClass(this.activity.getApplicationContext(), LoanCalculationActivity.class);
			intent.putExtras(bundle);
			this.activity.startActivity(intent);
		}
	}
}
