/*
 * Calls clear() on the pay-password form's confirmation input whenever it gains focus, so the user
 * re-enters it completely; losing focus leaves it unchanged.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

/**
 * 获得焦点时清空确认交易密码输入
 */
class ConfirmPayPwdFocusListener2 implements View.OnFocusChangeListener {

	final UpdateUserPayPwdView view;

	/**
	 * @param updateUserPayPwdView
	 */
	ConfirmPayPwdFocusListener2(UpdateUserPayPwdView updateUserPayPwdView) {
		view = updateUserPayPwdView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.et_confirmPwd.clear();
		}
	}
}
