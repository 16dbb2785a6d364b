/*
 * Empties the confirm-login-password input of the password form each time that input gains focus,
 * so the confirmation must be retyped in full; losing focus changes nothing.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

/**
 * 获得焦点时清空确认登录密码输入
 */
class ConfirmLoginPwdFocusListener implements View.OnFocusChangeListener {

	final UpdateUserPwdView view;

	/**
	 * Constructor of ConfirmLoginPwdFocusListener.
	 * @param updateUserPwdView
	 */
	ConfirmLoginPwdFocusListener(UpdateUserPwdView updateUserPwdView) {
		view = updateUserPwdView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.et_confirmPwd.setText("");
		}
	}
}
