/*
 * Clears SetUserPaypwdQuestionView's confirm-password field whenever it gains focus, so the
 * confirmation has to be typed again; losing focus leaves it as it is.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class SetPaypwdQuestionConfirmFocusListener implements OnFocusChangeListener{

	final SetUserPaypwdQuestionView view;

	SetPaypwdQuestionConfirmFocusListener(
			SetUserPaypwdQuestionView setUserPaypwdQuestionView) {
		view = setUserPaypwdQuestionView;
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {

		if (arg1) {
			view.et_confirmPaypwd.clear();
		}
	}

}
