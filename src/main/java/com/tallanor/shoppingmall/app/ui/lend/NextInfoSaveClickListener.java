/*
 * Copies seven text fields of LoanPersonalInfoNextActivity into its loan application, saves it
 * through the activity's saveToPrefs, then calls navigateToLast. The spinner-backed fields are not
 * read here, because the spinner listeners write them to the same application object when a choice
 * is made.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

/**
 * 保存信息
 */
class NextInfoSaveClickListener implements View.OnClickListener {
	final LoanPersonalInfoNextActivity activity;

	NextInfoSaveClickListener(LoanPersonalInfoNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loanApplication.setUserNumber(this.activity.userNumber.getText().toString());
		this.activity.loanApplication.setHomeEtel(this.activity.homeEtel.getText().toString());
		this.activity.loanApplication.setTimeToCome(this.activity.timeToCome.getText().toString());
		this.activity.loanApplication.setRentamt(this.activity.rentAmount.getText().toString());
		this.activity.loanApplication.setPayamt(this.activity.payAmount.getText().toString());
		this.activity.loanApplication.setVerincome(this.activity.verIncome.getText().toString());
		this.activity.loanApplication.setCredItCardQuota(this.activity.credItCardQuota.getText().toString());
		// The copy runs before the save, so the saved object holds the text exactly as typed on
		// this screen, empty fields included.
		this.activity.saveToPrefs(this.activity.loanApplication);
		this.activity.navigateToLast();
	}
}
