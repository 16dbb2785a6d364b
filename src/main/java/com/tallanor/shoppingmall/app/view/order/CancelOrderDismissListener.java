/*
 * Negative button of the cancel prompt: it only closes the dialog, so the order and its details
 * view stay untouched.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.content.DialogInterface;

class CancelOrderDismissListener implements DialogInterface.OnClickListener {
	
	final CancelOrderClickListener listener;
	
	CancelOrderDismissListener(CancelOrderClickListener listener2){
		listener = listener2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
