/*
 * Clears the given PassGuardEdit password field each time it gains focus, so the password must be
 * typed again. Losing focus changes nothing.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

import cn.passguard.PassGuardEdit;

/**
 * AccountDepositView的密码框焦点监听器，获得焦点时清空密码
 */
class AccountDepositFocusListener implements View.OnFocusChangeListener{
	final AccountDepositView depositView;
	private final PassGuardEdit passwordEdit;
	
	AccountDepositFocusListener(AccountDepositView depositView,
			PassGuardEdit passGuardEdit){
		this.depositView = depositView;
		this.passwordEdit = passGuardEdit;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
		} else {
			// This runs on every focus gain, including a return to a field that already held a
			// typed password.
			passwordEdit.clear();
		}
	}
}
