/*
 * Empties the recovery screen's new-password field whenever the view this listener is attached to
 * gains focus; losing focus changes nothing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class PaypwdFirstFieldFocusListener implements View.OnFocusChangeListener {
	
	final PaypwdRecoveryActivity activity;
	
	PaypwdFirstFieldFocusListener(PaypwdRecoveryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.activity.newPasswordEdit.clear();
		}
	}
}
