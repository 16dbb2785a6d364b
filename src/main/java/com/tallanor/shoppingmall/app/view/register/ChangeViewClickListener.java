/*
 * Switches the middle content area to a fixed view class when clicked, using the shared
 * MiddleManager instance.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.view.View;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ChangeViewClickListener implements View.OnClickListener {
	private final Class targetClass;
	final RegisterView view;

	ChangeViewClickListener(RegisterView r, Class c) {
		view = r;
		targetClass = c;
	}

	@Override
	public void onClick(View v) {
		MiddleManager.getInstance().changeView(targetClass);
	}
}
