/*
 * Asks the user to confirm cancelling the order shown in the given details view; confirming hands
 * off to the cancel task, and declining only closes the dialog.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.app.AlertDialog;
import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
	
	final OrderDetails details;
	
	CancelOrderClickListener(OrderDetails details2){
		details = details2;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(details.context).setTitle("提示！").setMessage("确定取消订单？")
		.setPositiveButton("确定", new CancelOrderConfirmListener(this))
		.setNegativeButton("取消", new CancelOrderDismissListener(this)).show();
	}
}
