/*
 * Dialog button handler that, on any click, calls prepaymentExecute on its MyLoanView, ignoring
 * which dialog or button fired.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.DialogInterface;

/**
 * 确认提前还款
 *
 */
class ConfirmPrepaymentListener implements DialogInterface.OnClickListener{
	final MyLoanView loanView;

	ConfirmPrepaymentListener(MyLoanView loanView) {
		this.loanView=loanView;
	}
	//再次确认
	public void onClick(DialogInterface dialog, int which) {
		loanView.prepaymentExecute();
	}
}
