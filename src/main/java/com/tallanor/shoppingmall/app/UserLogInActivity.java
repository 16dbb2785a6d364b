/*
 * Login screen. It restores saved credentials and checkbox states from the "sp" preferences, then
 * wires one click listener and two checkbox listeners to the views. A login press starts a
 * LoginTask. On success the task calls saveCredentials when remember is ticked, then finishes this
 * activity. The two checkbox listeners keep the ISCHECK and AUTO_ISCHECK flags in step with the
 * boxes.
 */
package com.tallanor.shoppingmall.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

public class UserLogInActivity extends BaseActivity {

	private EditText loginNameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private Button registerButton;
	TextView forgotPwdText;
	CheckBox rememberCheck;
	CheckBox autoLoginCheck;
 	/**
 	 * The "sp" preferences file: it holds account, pwd, ISCHECK and AUTO_ISCHECK, and the listener
 	 * classes write to it directly.
 	 */
 	SharedPreferences prefs;

	ProgressBar progressBar;

	private LoginApi loginHelper = new LoginApi();
	/**
	 * Written by LoginTask after each request, so it holds the most recent login response.
	 */
	public static ResponseEntity lastResponse;

	/**
	 * Called only by LoginTask after a successful login with remember ticked. It stores the
	 * current field text, not what was sent.
	 */
	final void saveCredentials() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("account", loginNameEdit.getText().toString());
		editor.putString("pwd", passwordEdit.getText().toString());
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_user_login);
		prefs = getSharedPreferences("sp", Context.MODE_PRIVATE);
		initViews();
		
		// Fields are refilled only when remember was on. The auto-login box is restored only
		// inside that branch, so AUTO_ISCHECK alone has no effect.
		if(prefs.getBoolean("ISCHECK", false)){
			rememberCheck.setChecked(true);
			loginNameEdit.setText(prefs.getString("account", ""));
			passwordEdit.setText(prefs.getString("pwd", "")); 
			if(prefs.getBoolean("AUTO_ISCHECK", false)){
				autoLoginCheck.setChecked(true); 
			}
		}
		
		UserLogInClickListener clickListener = new UserLogInClickListener(this);
		loginButton.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
		forgotPwdText.setOnClickListener(clickListener);
		// The checkbox listeners are attached after restoring, so the setChecked calls above don't
		// write the flags back.
		rememberCheck.setOnCheckedChangeListener(new RememberPwdCheckListener(this));
		autoLoginCheck.setOnCheckedChangeListener(new AutoLoginCheckListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}
	
	public void initViews() {
		autoLoginCheck = (CheckBox) findViewById(R.id.cb_autoLogin);
		loginNameEdit = (EditText) findViewById(R.id.loginNameText);
		passwordEdit = (EditText) findViewById(R.id.passwordText);
		loginButton = (Button) findViewById(R.id.btnLogIn);
		registerButton = (Button) findViewById(R.id.btnRegister);
		forgotPwdText = (TextView) findViewById(R.id.btnLosePassWord);
		rememberCheck = (CheckBox) findViewById(R.id.cb_rememberPwd);
		rememberCheck.setVisibility(View.VISIBLE);
		progressBar = (ProgressBar) findViewById(R.id.pb_login);
		
	}

	
	public void startPage(Context from, Class<?> to) {
		Intent i = new Intent(from, to);
		startActivity(i);
	}

	public void login() {
		LoginTask t = new LoginTask(this);
		// The array order, name then password, is the order LoginTask.doLogin reads.
		t.execute(new String[]{loginNameEdit.getText().toString(), passwordEdit.getText().toString()});
	}
}
