/*
 * Dialog button handler that ignores both the click and the button index; it changes no state in
 * the activity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}

	EmptyDialogClickListener(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
