/*
 * Clears the guarded password field each time it receives focus, forcing a complete fresh entry of
 * the password.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

import cn.passguard.PassGuardEdit;

class PasswordEditFocusListener implements View.OnFocusChangeListener {

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When focus is lost, the field is left as it is.
		if (hasFocus) {
			passwordEdit.clear();
		}
	}

	PasswordEditFocusListener(final LoanMoneyActivity activity, PassGuardEdit passwordEdit) {
		super();
		this.activity = activity;
		this.passwordEdit = passwordEdit;
	}

	final LoanMoneyActivity activity;
	private final PassGuardEdit passwordEdit;
}
