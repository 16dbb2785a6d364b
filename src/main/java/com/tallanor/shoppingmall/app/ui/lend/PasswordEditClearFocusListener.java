/*
 * Empties the guarded password field whenever it gains focus, so any earlier partial entry is
 * discarded and must be typed again in full.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

import cn.passguard.PassGuardEdit;

class PasswordEditClearFocusListener implements View.OnFocusChangeListener {

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus keeps the typed content untouched.
		if (hasFocus) {
			passwordEdit.clear();
		}
	}

	PasswordEditClearFocusListener(final LoanMoneyActivity activity,
			PassGuardEdit passwordEdit) {
		super();
		this.activity = activity;
		this.passwordEdit = passwordEdit;
	}

	final LoanMoneyActivity activity;
	private final PassGuardEdit passwordEdit;
}
