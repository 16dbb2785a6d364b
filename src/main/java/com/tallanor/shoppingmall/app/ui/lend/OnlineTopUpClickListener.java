/*
 * Starts the online top-up path: it asks the popup's activity for the top-up dialog with true,
 * then closes the popup.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class OnlineTopUpClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		popup.activity.showTopUpDialog(popup.activity, true);
		popup.dismiss();
	}
	
	OnlineTopUpClickListener(RechargePopupWindow2 popup){
		this.popup = popup;
	}
	
	final RechargePopupWindow2 popup;
}
