/*
 * On the positive button of the cancel prompt, starts the background cancel request and closes the
 * dialog without waiting for the request to finish.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.content.DialogInterface;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
	
	final CancelOrderClickListener listener;
	
	CancelOrderConfirmListener(CancelOrderClickListener listener2){
		listener = listener2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new CancelOrderTask(this).execute();
		dialog.dismiss();
	}
}
