/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button index
 * arrives.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

	DismissDialogListener(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
