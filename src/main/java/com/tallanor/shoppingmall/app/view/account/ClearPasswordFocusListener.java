/*
 * Clears a PassGuardEdit password field each time it gains focus, so the user starts typing into
 * an empty field.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

import cn.passguard.PassGuardEdit;

/**
 * 密码输入框获取焦点时事件监听器
 **/
class ClearPasswordFocusListener implements View.OnFocusChangeListener {
	private final PassGuardEdit passwordEdit;

	final AccountDepositView accountDepositView;

	ClearPasswordFocusListener(
			final AccountDepositView accountDepositView, 
			final PassGuardEdit passwordEdit) {
		
		this.accountDepositView = accountDepositView;
		this.passwordEdit = passwordEdit;
	}

	public void onFocusChange(final View v, final boolean hasFocus) {
		// Losing focus leaves the entered text untouched.
		if (hasFocus) {
			this.passwordEdit.clear();
		}
	}
}
