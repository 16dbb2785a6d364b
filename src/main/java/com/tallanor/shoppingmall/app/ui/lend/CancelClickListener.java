/*
 * Closes the recharge popup when its cancel button is tapped, without starting any top-up.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
	
	CancelClickListener(RechargePopupWindow2 popup) {
		this.popup = popup;
	}
	
	final RechargePopupWindow2 popup;
}
