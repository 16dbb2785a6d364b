/*
 * Empties the confirm-password field each time it gains focus; losing focus leaves its text as is.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class ConfirmPwdFocusListener implements
		View.OnFocusChangeListener {

	final UpdateUserPayPwdActivity activity;

	ConfirmPwdFocusListener(UpdateUserPayPwdActivity activity) {
		this.activity = activity;

	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.confirmPwdEdit.clear();
		}
	}

}
