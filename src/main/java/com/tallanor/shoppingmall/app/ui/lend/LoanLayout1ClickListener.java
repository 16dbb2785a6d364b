/*
 * Holds the main loan screen only to start the next activity from it; the clicked view is ignored.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;

/** The personal-information section of LoanMainActivity: opens LoanPersonalInfoActivity. */
class LoanLayout1ClickListener implements View.OnClickListener {
	final LoanMainActivity activity;

	LoanLayout1ClickListener(LoanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoanPersonalInfoActivity.class));
	}
}
