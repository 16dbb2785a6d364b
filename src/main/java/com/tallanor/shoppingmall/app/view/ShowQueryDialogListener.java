/*
 * Dialog click handler that forwards every click, whichever button was pressed, to
 * MyLoanView.showquerenDialog.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.DialogInterface;

/**
 * Show confirm dialog.
 */
class ShowQueryDialogListener implements android.content.DialogInterface.OnClickListener {
	final MyLoanView myLoanView;

	ShowQueryDialogListener(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		myLoanView.showquerenDialog();
	}
}
