/*
 * Button handler for the add-to-cart popup's dialog that just dismisses it, with no change of
 * view.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;

class ContinueShoppingListener implements android.content.DialogInterface.OnClickListener {

	
	final AddtocartPopupwindows popupWindow;


	ContinueShoppingListener(AddtocartPopupwindows popupwindows) {
		this.popupWindow = popupwindows;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
