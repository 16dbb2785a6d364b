/*
 * Opens the recharge popup from LoanMoneyActivity on each click, passing the activity as both
 * receiver and argument.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	public void onClick(View v) {
		activity.showPopupWindow(activity);
	}

	ConfirmClickListener(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
