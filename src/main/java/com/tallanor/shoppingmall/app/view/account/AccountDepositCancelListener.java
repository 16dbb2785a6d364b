/*
 * Handles the cancel button of the deposit dialog. It makes btnDepositToBalance clickable again
 * and then closes the dialog.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

class AccountDepositCancelListener implements DialogInterface.OnClickListener {
	final AccountDepositView depositView;
	
	AccountDepositCancelListener(AccountDepositView depositView){
		this.depositView = depositView;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Restoring clickability before dismissing means the deposit button can be tapped again
		// once the dialog is gone.
		depositView.btnDepositToBalance.setClickable(true);
		dialog.dismiss();
	}
	
}
