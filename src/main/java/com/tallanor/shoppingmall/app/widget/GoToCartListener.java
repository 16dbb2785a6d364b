/*
 * Dialog button handler for the add-to-cart popup that switches the app to the cart view through
 * MiddleManager and then dismisses the dialog.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.CartView;

class GoToCartListener implements android.content.DialogInterface.OnClickListener {

	
	final AddtocartPopupwindows popupWindow;


	GoToCartListener(AddtocartPopupwindows popupwindows) {
		this.popupWindow = popupwindows;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		MiddleManager.getInstance().changeView(CartView.class);
		dialog.dismiss();
	}
	
}
