/*
 * Signs the user in off the main thread and then navigates. fetchLogin stores the response in the
 * static LoginView.response, and handleLogin reads it from there rather than from the message. On
 * code "0" the account is remembered when auto-login is checked. The user then goes to HomeView if
 * the view's bundle sets goHome, otherwise back to the previous view. Any other code shows the
 * server description.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * Async task to login.
 */
class LoginTask extends BaseView.MyHttpTask<String> {
	final LoginView loginView;

	LoginTask(LoginView loginView, BaseView baseView) {
		super(baseView);
		this.loginView = loginView;
	}


	protected Message fetchLogin(String... params) {
		// execute must be given the username first and the password second.
		String username = params[0];
		String password = params[1];

		LoginView.response = LoginApi.login(username, password);

		Message msg = new Message();
		msg.obj = LoginView.response;
		return msg;
	}


	protected void handleLogin(Message msg) {
		DialogUtil.dismissProgress();

		String code = LoginView.response.getCode();

		if ("0".equals(code)) {
			if (loginView.cbAutoLogin.isChecked()) {
				loginView.rememberAccount();
			}

			Toast.makeText(loginView.context, "登录成功", Toast.LENGTH_SHORT).show();

			if (loginView.bundle != null && loginView.bundle.getBoolean("goHome", false)) {
				MiddleManager.getInstance().changeView(HomeView.class);
			} else {
				MiddleManager.getInstance().goBack();
			}
		} else {
			Toast.makeText(loginView.context, LoginView.response.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected Message doInBackground(String... params) {
		return fetchLogin(params);
	}

	@Override
	protected void onPostExecute(Message msg) {
		handleLogin(msg);
	}
}
