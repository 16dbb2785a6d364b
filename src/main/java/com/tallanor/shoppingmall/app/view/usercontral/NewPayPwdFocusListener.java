/*
 * Clears the new pay password field on gaining focus and, on losing it, grades the typed password,
 * storing pass or fail in the view's PassLevel flag and warning the user on failure.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

import com.tallanor.shoppingmall.app.util.DialogUtil;

class NewPayPwdFocusListener implements View.OnFocusChangeListener {
	final PaypwdRecoveryView view;

	NewPayPwdFocusListener(PaypwdRecoveryView paypwdrecoveryview) {
		view = paypwdrecoveryview;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			view.et_newpayPwd.clear();
		else {
			// Levels 0 and 1 fail and show the message about 6 to 16 characters with at least two
			// of letters, digits and symbols; any other level, for example 2, sets PassLevel true.
			switch (view.et_newpayPwd.getPassLevel()[0]) {
			case 0: // 0x0
				view.PassLevel = false;
				DialogUtil
						.showToast(view.context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
				break;
			case 1: // 0x1
				view.PassLevel = false;
				DialogUtil
						.showToast(view.context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
				break;
			default:
				view.PassLevel = true;
				break;
			}
		}
	}
}
