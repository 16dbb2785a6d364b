/*
 * Dialog click listener with an empty handler; the stored MyLoanView is never read.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final MyLoanView myLoanView;

	NoOpDialogListener(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
