/*
 * On a dialog click, constructs a RechargePopupWindow from the owning view's context and its
 * window's decor view. The context must be an Activity for the cast to succeed.
 */
package com.tallanor.shoppingmall.app.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

/**
 * Show recharge popup window.
 */
class RechargeClickListener implements android.content.DialogInterface.OnClickListener {
	final MyLoanView myLoanView;

	RechargeClickListener(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		RechargePopupWindow rechargepop;
		rechargepop = new RechargePopupWindow(myLoanView.context,
			((Activity) myLoanView.context).getWindow().getDecorView());
	}
}
