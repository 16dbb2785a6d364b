/*
 * Handles the submit click on the login-password reset screen by comparing the new-password and
 * confirmation fields, and passes the password to the activity only when they match.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.widget.Toast;

class LoginPwdResetClickListener implements View.OnClickListener {
	
	final LoginPwdRestActivity activity;
	
	LoginPwdResetClickListener(LoginPwdRestActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String newPassword = this.activity.newPasswordEdit.getText().toString();
		String confirmPwd = this.activity.confirmPasswordEdit.getText().toString();
		// The comparison is exact and untrimmed, so two empty fields count as a match and are
		// still submitted.
		if (newPassword.equals(confirmPwd)) {
			this.activity.changePassword(newPassword);
		} else {
			Toast.makeText(activity.getApplicationContext(), "两次密码不相同", Toast.LENGTH_SHORT).show();
		}
	}
}
