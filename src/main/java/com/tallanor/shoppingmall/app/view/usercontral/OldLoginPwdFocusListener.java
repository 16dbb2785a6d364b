/*
 * Empties the original-login-password input of the password form whenever it gains focus, forcing
 * the old password to be typed again; focus loss is ignored.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

/**
 * 获得焦点时清空原登录密码输入
 */
class OldLoginPwdFocusListener implements View.OnFocusChangeListener {

	final UpdateUserPwdView view;

	/**
	 * Constructor of OldLoginPwdFocusListener.
	 * @param updateUserPwdView
	 */
	OldLoginPwdFocusListener(UpdateUserPwdView updateUserPwdView) {
		view = updateUserPwdView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.et_oldPwd.setText("");
		}
	}
}
