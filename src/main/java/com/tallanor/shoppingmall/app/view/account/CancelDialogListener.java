/*
 * Handles the cancel button of a dialog opened from AccountDepositView: it makes the
 * balance-to-deposit button clickable again, then dismisses the dialog with no other action.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

/**
 * 取消按钮事件监听器
 **/
class CancelDialogListener implements DialogInterface.OnClickListener {
	final AccountDepositView accountDepositView;

	CancelDialogListener(final AccountDepositView accountDepositView) {

		this.accountDepositView = accountDepositView;
	}

	// 取消按钮监听器
	public void onClick(final DialogInterface dialog, final int which) {
	    this.accountDepositView.btnBalanceToDeposit.setClickable(true);
		dialog.dismiss();
	}
}
