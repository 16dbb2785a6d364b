/*
 * Empties the recovery screen's confirmation field whenever the view this listener is attached to
 * gains focus; losing focus changes nothing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class PaypwdSecondFieldFocusListener implements View.OnFocusChangeListener {
	
	final PaypwdRecoveryActivity activity;
	
	PaypwdSecondFieldFocusListener(PaypwdRecoveryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.activity.confirmPasswordEdit.clear();
		}
	}
}
