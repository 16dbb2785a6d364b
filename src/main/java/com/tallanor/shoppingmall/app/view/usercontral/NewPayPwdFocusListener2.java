/*
 * Checks the strength of the new pay password. On focus gain the input is cleared. On focus loss a
 * toast describes the rule: 6 to 16 characters using at least two of letters, digits and symbols.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 密码强度确认
 */
class NewPayPwdFocusListener2 implements View.OnFocusChangeListener {

	final UpdateUserPayPwdView view;

	/**
	 * @param updateUserPayPwdView
	 */
	NewPayPwdFocusListener2(UpdateUserPayPwdView updateUserPayPwdView) {
		view = updateUserPayPwdView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.et_newPwd.clear();
		} else {
			// Strength levels 0 and 1 both reach the toast because case 0 falls through to case 1.
			// Any higher level passes silently.
			switch (view.et_newPwd.getPassLevel()[0]) {
			case 0:
			case 1:
				DialogUtil.showToast(view.context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
			}
		}
	}
}
