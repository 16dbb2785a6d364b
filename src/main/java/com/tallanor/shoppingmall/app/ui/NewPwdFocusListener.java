/*
 * Empties the new-password field each time it gains focus, so earlier input is not edited in
 * place.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class NewPwdFocusListener implements View.OnFocusChangeListener {

	final UpdateUserPayPwdActivity activity;

	NewPwdFocusListener(UpdateUserPayPwdActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.newPwdEdit.clear();
		}
	}

}
