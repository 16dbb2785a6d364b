/*
 * Dialog button handler tied to a MyLoanView; its onClick takes no action, whatever dialog or
 * button is passed.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.DialogInterface;

/**
 * 取消
 *
 */
class CancelClickListener implements DialogInterface.OnClickListener{
	final MyLoanView loanView;
	CancelClickListener(MyLoanView loanView) {
		this.loanView=loanView;
	}
	public void onClick(DialogInterface dialog, int which) {
		//此处暂不做操作
		
	}
}
