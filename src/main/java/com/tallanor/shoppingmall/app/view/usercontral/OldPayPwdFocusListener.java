/*
 * Calls clear() on the pay-password form's original-password input when it gains focus, so the old
 * password is always re-entered; losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

class OldPayPwdFocusListener implements View.OnFocusChangeListener {

	final UpdateUserPayPwdView view;

	/**
	 * @param updateUserPayPwdView
	 */
	OldPayPwdFocusListener(UpdateUserPayPwdView updateUserPayPwdView) {
		view = updateUserPayPwdView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.et_oldPwd.clear();
		}
	}
}
