/*
 * Login form that checks the phone number and password, then runs LoginTask on them. Remembered
 * values live in the private preferences file "sp", which init opens. onResume clears both fields
 * and then, if AUTO_ISCHECK is true, ticks the checkbox and refills only the saved account. The
 * buttons lead to password recovery, registration or login.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.ValidateUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.register.LoginPwdRecoveryView;
import com.tallanor.shoppingmall.app.view.register.RegisterView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoginView extends BaseView{
	
	@ViewInject(id=R.id.loginNameText)
	private EditText usernameText;
	
	@ViewInject(id=R.id.passwordText)
	private EditText passwordText;
	
	@ViewInject(id=R.id.btnRegister)
	private Button btnRegister;
	
	@ViewInject(id=R.id.btnLogIn)
	private Button btnLogIn;
	
	@ViewInject(id=R.id.btnLosePassWord)
	private TextView btnLosePassWord;
	
	@ViewInject(id = R.id.cb_autoLogin)
	CheckBox cbAutoLogin;
	
	
	/**
	 * Public and static, so it is shared by every instance; nothing in this file assigns it.
	 */
	public static ResponseEntity response;
	SharedPreferences sp;
	
	public LoginView(Context context, Bundle param) {
		super(context, param);
	}
	
	public LoginView(Context context) {
		super(context);
	}
	
	@Override
	public int getId() {
		// Constant page id 5.
		return 5;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_user_login, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// Opened in init because onResume's isRemember and the remember methods all read or write
		// it.
		sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
	}
	
	@Override
	public void onPause() {

		super.onPause();
		// Clears the base class's bundle on pause, so the parameters are gone when the page is
		// shown again.
		bundle = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLosePassWord:// 找回密码
			MiddleManager.getInstance().changeView(LoginPwdRecoveryView.class);
			break;

		case R.id.btnRegister:// 注册事件触发
			MiddleManager.getInstance().changeView(RegisterView.class);
			break;

		case R.id.btnLogIn:
			// The loading dialog shows first; each failed check drops out to dismissProgress
			// below, for example "abc" fails isValidPhone, shows a toast and then dismisses.
			DialogUtil.showLoading(context);
			if (!usernameText.getText().toString().equals("")) {
				if (ValidateUtil.isValidPhone(usernameText.getText().toString())) {
					if (!passwordText.getText().toString().equals("")) {
						login();
						// This break skips dismissProgress, leaving the dialog for the login step
						// to handle.
						break;
					} else {
						Toast.makeText(context, "密码不能为空",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(context, "手机号码格式不正确",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(context, "用户名不能为空",
						Toast.LENGTH_SHORT).show();
			}
			DialogUtil.dismissProgress();
			break;

		default:
			break;
		}

	}

	@Override
	protected void setListener() {
		btnLogIn.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
		btnLosePassWord.setOnClickListener(this);
		// The checkbox listener receives this view, so it can reach the view's members.
		cbAutoLogin.setOnCheckedChangeListener(new AutoLoginCheckListener(this));
	}
	
	@Override
	public void onResume() {
		// Both fields are cleared before isRemember runs, so only the saved account comes back and
		// the password always starts empty.
		usernameText.setText("");
		passwordText.setText("");
		super.onResume();
		isRemember();
	}
	
	public void isRemember() {
		// A missing key counts as false, so a first launch leaves the fields empty.
		boolean isAutoCheck = sp.getBoolean("AUTO_ISCHECK", false);
		if (isAutoCheck) {
			cbAutoLogin.setChecked(true);
			usernameText.setText(sp.getString("account", ""));
		}
	}
	
	/**
	 * 用户登录功能
	 */
	private void login() {
		new LoginTask(this, this)
				.executeProxy(new String[]{usernameText.getText().toString(), passwordText.getText().toString()});
	}
	// 记住用户名
		final void rememberAccount() {
			// Overwrites only "account" and leaves any stored "pwd" as it is.
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("account", usernameText.getText().toString());
			// commit writes to storage synchronously before returning.
			editor.commit();
		}

		// 记住用户名和密码
		private void rememberPWD() {
			SharedPreferences.Editor editor = sp.edit();
			// Stores the account and password together under "account" and "pwd" in the same file.
			editor.putString("account", usernameText.getText().toString());
			editor.putString("pwd", passwordText.getText().toString());
			editor.commit();
		}
}
