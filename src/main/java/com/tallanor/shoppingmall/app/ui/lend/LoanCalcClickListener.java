/*
 * On click, collects the form into a new loanApplication, stores it on LoanMainActivity, and hands
 * it to submitLoan.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class LoanCalcClickListener implements View.OnClickListener {
	final LoanMainActivity activity;

	LoanCalcClickListener(LoanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loanApplication = activity.collectLoanApplication();
		activity.submitLoan(activity.loanApplication);
	}
}
