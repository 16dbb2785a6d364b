/*
 * Starts the offline top-up path: it asks the popup's activity for the top-up dialog with false,
 * then closes the popup.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class OfflineTopUpClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		popup.activity.showTopUpDialog(popup.activity, false);
		popup.dismiss();
	}
	
	OfflineTopUpClickListener(RechargePopupWindow2 popup){
		this.popup = popup;
	}
	
	final RechargePopupWindow2 popup;
}
