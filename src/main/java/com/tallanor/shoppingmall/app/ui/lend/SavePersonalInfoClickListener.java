/*
 * Copies the personal-info form fields into the activity's shared loanApplication, persists it
 * through saveToPrefs and then moves to the main screen.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class SavePersonalInfoClickListener implements View.OnClickListener {

	public void onClick(View v) {
		// Text is copied as typed, with no trimming or validation, so empty fields are saved as
		// empty strings.
		activity.loanApplication.setSpousePaperId(activity.spousePaperId.getText()
				.toString());
		activity.loanApplication.setCustName(activity.custName.getText().toString());
		activity.loanApplication.setPaperId(activity.paperId.getText().toString());
		activity.loanApplication.setTimeToCome(activity.timeToCome.getText()
				.toString());

		activity.loanApplication.setPayamt(activity.payAmount.getText().toString());
		activity.loanApplication.setVerincome(activity.verIncome.getText().toString());
		activity.loanApplication.setCurrproName(activity.currProName.getText()
				.toString());
		activity.loanApplication.setCurraddr(activity.currAddr.getText().toString());

		// Saving happens before navigation, so the values are already persisted when
		// navigateToMain leaves this screen.
		activity.saveToPrefs(activity.loanApplication);

		activity.navigateToMain();
	}

	SavePersonalInfoClickListener(final LoanPersonalInfoActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanPersonalInfoActivity activity;
}
