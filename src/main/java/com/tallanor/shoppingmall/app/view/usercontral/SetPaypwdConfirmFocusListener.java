/*
 * Clears SetUserPaypwdView's confirm-password field each time it gains focus, so the confirmation
 * has to be typed again; losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class SetPaypwdConfirmFocusListener implements OnFocusChangeListener {

	final SetUserPaypwdView view;

	SetPaypwdConfirmFocusListener(SetUserPaypwdView setUserPaypwdView) {
		view = setUserPaypwdView;
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {

		if (arg1) {
			view.et_confirmPaypwd.clear();
		}
	}

}
