/*
 * Dialog button handler on the preliminary credit screen that clears the entered loan limit and
 * then switches the displayed view to the bank loans screen through the shared MiddleManager.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 申请银行贷款中心弹框监听
 * 
 */
class BankLoansDialogListener implements android.content.DialogInterface.OnClickListener {

	final PreliminaryCreditView view;

	BankLoansDialogListener(PreliminaryCreditView view) {
		super();
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {
		view.et_lendlimit.setText("");
		MiddleManager.getInstance().changeView(BankLoansView.class);
	}

}
