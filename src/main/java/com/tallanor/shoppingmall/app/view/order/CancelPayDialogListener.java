/*
 * Cancel button of the payment password dialog: makes the submit button clickable again, because
 * submitting disabled it before opening this dialog.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.content.DialogInterface;

class CancelPayDialogListener implements DialogInterface.OnClickListener {
	
	final TallyOrderView orderView;
	
	CancelPayDialogListener(TallyOrderView view){
		orderView = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		orderView.submitOrder.setClickable(true);
		dialog.dismiss();
	}
}
