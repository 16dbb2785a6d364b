/*
 * Clears the given PassGuardEdit each time the view this listener is attached to gains focus.
 * Losing focus leaves the input untouched, and the WeilibaoView argument is not stored.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

import cn.passguard.PassGuardEdit;

class PasswordFocusClearListener implements View.OnFocusChangeListener {
	private final PassGuardEdit edit;

	PasswordFocusClearListener(WeilibaoView paramWeilibaoView, PassGuardEdit paramPassGuardEdit) {
		this.edit = paramPassGuardEdit;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		if (paramBoolean)
			this.edit.clear();
	}
}
