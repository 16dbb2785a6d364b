/*
 * Registration screen. initViews looks up the phone, code and two password fields plus three
 * buttons, and onCreate attaches one RegisterClickListener to all three buttons. sendRegisterCode
 * starts VerifyCodeTask with the phone text and the literal "userReg".
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

public class UserRegisterActivity extends BaseActivity {

	/**
	 * These fields are package-private, so other classes in this package can reach them.
	 */
	EditText						phoneEdit, identifyCodeEdit, passwordEdit, repeatPasswordEdit;
	private Button					identifyCodeButton, saveButton, loginButton;
	ProgressBar						progressBar;
	private UserService				apiClient				= new UserService();

	/**
	 * Public and static, so one value is shared by every instance and can be reached from
	 * anywhere; it starts as null.
	 */
	public static ResponseEntity	responseEntity			= null;

	public void initViews() {
		this.phoneEdit = (EditText) findViewById(R.id.userPhoneNumText);
		this.passwordEdit = (EditText) findViewById(R.id.registerPasswordText);
		this.repeatPasswordEdit = (EditText) findViewById(R.id.registerPasswordRepatText);
		this.identifyCodeEdit = (EditText) findViewById(R.id.identifyCodeText);
		this.identifyCodeButton = (Button) findViewById(R.id.btnIdentifyCode);
		this.saveButton = (Button) findViewById(R.id.btnSaveUserInfo);
		this.loginButton = (Button) findViewById(R.id.btn_returnToLogin);
		this.progressBar = (ProgressBar) findViewById(R.id.pb_register);
	}

	// 向后台请求短信验证码
	public void sendRegisterCode() {
		// The phone number is sent exactly as typed, with no trimming or format check.
		new VerifyCodeTask(this).execute(this.phoneEdit.getText().toString(), "userReg");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register);

		// Views must be looked up before the listener is attached below, or the button fields
		// would still be null.
		this.initViews();

		// A single listener instance receives clicks from all three buttons.
		RegisterClickListener listener = new RegisterClickListener(this);
		identifyCodeButton.setOnClickListener(listener);
		saveButton.setOnClickListener(listener);
		loginButton.setOnClickListener(listener);
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}
}
