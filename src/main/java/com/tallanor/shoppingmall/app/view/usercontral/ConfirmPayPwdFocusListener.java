/*
 * Clears the confirm pay password field of PaypwdRecoveryView each time it gains focus, so the
 * user retypes it from scratch; losing focus leaves it as is.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

class ConfirmPayPwdFocusListener implements View.OnFocusChangeListener {
	final PaypwdRecoveryView view;

	ConfirmPayPwdFocusListener(PaypwdRecoveryView paypwdrecoveryview) {
		view = paypwdrecoveryview;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			view.et_confirmPaypwd.clear();
	}
}
