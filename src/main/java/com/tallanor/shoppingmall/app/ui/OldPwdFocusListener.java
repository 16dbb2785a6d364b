/*
 * Empties the old-password field whenever it gains focus; nothing happens when focus leaves it.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class OldPwdFocusListener implements View.OnFocusChangeListener {

	final UpdateUserPayPwdActivity activity;

	OldPwdFocusListener(UpdateUserPayPwdActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.oldPwdEdit.clear();
		}
	}

}
