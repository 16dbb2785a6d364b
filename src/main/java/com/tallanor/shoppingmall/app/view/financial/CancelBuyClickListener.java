/*
 * Handles the decline button of the purchase warning dialog by closing the dialog; nothing is
 * navigated or changed.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.DialogInterface;

class CancelBuyClickListener implements DialogInterface.OnClickListener
{
	final HouseholdItemClickListener clickListener;

	CancelBuyClickListener(HouseholdItemClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
