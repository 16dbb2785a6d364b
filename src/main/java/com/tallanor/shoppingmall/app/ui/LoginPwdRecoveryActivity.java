/*
 * Screen that collects a mobile number, an ID code and an auth code. Both buttons share one click
 * listener bound to this activity, and requestAuthCode starts SendAuthCodeTask with the typed
 * mobile number and the fixed tag "userReg".
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

public class LoginPwdRecoveryActivity extends BaseActivity {
	private UserService userService = new UserService();
	private Button nextButton;

	EditText mobileEdit;
	EditText pidCodeEdit;
	EditText authCodeEdit;

	private Button getAuthCodeButton;
	/**
	 * Static, so a value stored here is shared by every instance of this screen and outlives any
	 * one of them.
	 */
	static ResponseEntity responseEntity;

	@Override
	protected void onHandleMessage(Message msg) {
	}

	public void findViews() {
		mobileEdit = (EditText) findViewById(R.id.et_mobileNumbre);
		pidCodeEdit = (EditText) findViewById(R.id.et_pidcode);
		authCodeEdit = (EditText) findViewById(R.id.et_AuthCode);
		nextButton = (Button) findViewById(R.id.btn_pwdRecNext);
		getAuthCodeButton = (Button) findViewById(R.id.btn_getAuthCode);

	}

	/**
	 * Reads the mobile field when called, so findViews must have run first; an empty field is sent
	 * as an empty string.
	 */
	public void requestAuthCode() {
		new SendAuthCodeTask(this).execute(mobileEdit.getText().toString(),
				"userReg");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_pwdrecovery);
		findViews();
		// The same listener object receives clicks from both buttons, so it has to tell them apart
		// itself.
		LoginPwdRecoveryClickListener listener = new LoginPwdRecoveryClickListener(
				this);
		getAuthCodeButton.setOnClickListener(listener);
		nextButton.setOnClickListener(listener);

	}
}
