/*
 * Password reset screen that finds two password inputs and a change button. The button gets a
 * LoginPwdResetClickListener bound to this activity, and changePassword runs LoginPwdResetTask
 * with a string supplied by the caller.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class LoginPwdRestActivity extends BaseActivity {
	private Button changePasswordButton;

	EditText newPasswordEdit;
	EditText confirmPasswordEdit;

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void findViews() {
		// The views are cast to PassGuardEdit but stored in EditText fields, so only EditText
		// methods are reachable through them without casting back.
		newPasswordEdit = (PassGuardEdit) findViewById(R.id.et_newPassword);
		confirmPasswordEdit = (PassGuardEdit) findViewById(R.id.et_confirmPassword);
		changePasswordButton = (Button) findViewById(R.id.btn_changePassword);
	}

	public void changePassword(String pwdQuestion) {

		// Each call creates and starts a new task object.
		new LoginPwdResetTask(this).execute(pwdQuestion);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_user_pwdrecovery);
		findViews();
		changePasswordButton.setOnClickListener(new LoginPwdResetClickListener(
				this));
	}
}
