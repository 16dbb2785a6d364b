/*
 * Clears the new-login-password input of the password form each time it gains focus, so a partly
 * typed value is never kept; losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

/**
 * 获得焦点时清空新登录密码输入
 */
class NewLoginPwdFocusListener implements View.OnFocusChangeListener {

	final UpdateUserPwdView view;

	/**
	 * Constructor of NewLoginPwdFocusListener.
	 * @param updateUserPwdView
	 */
	NewLoginPwdFocusListener(UpdateUserPwdView updateUserPwdView) {
		view = updateUserPwdView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.et_newPwd.setText("");
		}
	}
}
