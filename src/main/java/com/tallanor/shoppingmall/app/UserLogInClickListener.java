/*
 * One listener is shared by the login, register and forgot-password views and dispatches on the
 * clicked view's id. Login starts the background task; the other two open their activities. Any
 * other id is ignored.
 */
package com.tallanor.shoppingmall.app;

import android.view.View;

import com.tallanor.shoppingmall.app.ui.DealOfRegisterActivity;
import com.tallanor.shoppingmall.app.ui.LoginPwdRecoveryActivity;

class UserLogInClickListener implements View.OnClickListener {
	final UserLogInActivity activity;

	UserLogInClickListener(UserLogInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnLogIn:
				activity.login();
				break;
			case R.id.btnRegister:
				activity.startPage(activity, DealOfRegisterActivity.class);
				break;
			case R.id.btnLosePassWord:
				activity.startPage(activity, LoginPwdRecoveryActivity.class);
				break;
			default:
				break;
		}
	}
	
	
}
