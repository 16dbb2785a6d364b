package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens RepaymentPlanActivity from the repayment screen.
 */
class RepaymentPlanClickListener implements View.OnClickListener {

	/**
	 * Each click builds a fresh intent and bundle. The "loanid" extra that RepaymentPlanActivity
	 * reads goes in as a Serializable String.
	 */
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent mainIntent = new Intent(activity, RepaymentPlanActivity.class);
		bundle.putSerializable("loanid", "");
		mainIntent.putExtras(bundle);
		activity.startActivity(mainIntent);
	}

	RepaymentPlanClickListener(final LoanMainRepayMentActivity activity) {
		this.activity = activity;
	}

	final LoanMainRepayMentActivity activity;
}
