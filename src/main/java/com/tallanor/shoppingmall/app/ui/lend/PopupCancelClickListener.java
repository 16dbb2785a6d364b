/*
 * Cancel button handler that only dismisses the popup and leaves the owner's images unchanged.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.view.View.OnClickListener;

class PopupCancelClickListener implements OnClickListener {
	PopupCancelClickListener(PhotoPopupWindow popup) {

		this.popup = popup;
	}

	public void onClick(View v) {

		popup.dismiss();
	}

	final PhotoPopupWindow popup;
}
