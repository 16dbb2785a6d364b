/*
 * Routes main-thread messages to CartView: what 2 forces a refresh and reloads the list, what 3
 * reloads the cart and title, and other codes are ignored.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Handler;
import android.os.Message;

class CartHandler extends Handler {
	CartHandler(CartView cartView) {
		super();
		this.cartView = cartView;
	}

	final CartView cartView;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			cartView.Refresh = true;
			cartView.getList();
			break;
		case 3:
			cartView.getCartList();
			cartView.setTitle();
			break;
		}
	}
}
