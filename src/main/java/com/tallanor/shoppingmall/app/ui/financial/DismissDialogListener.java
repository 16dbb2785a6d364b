/*
 * Cancel-button handler for the top-up dialog in MyBuyFinance that only dismisses the dialog and
 * sends no request.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.DialogInterface;

/**
 * 点击取消
 *
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

	final MyBuyFinance finance;

	DismissDialogListener(MyBuyFinance finance) {
		this.finance = finance;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
