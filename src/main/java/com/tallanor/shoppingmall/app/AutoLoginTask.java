/*
 * Runs the login call off the main thread, then toasts the outcome on it: a fixed success message
 * when the reply code is "0", otherwise the server's desc text.
 */
package com.tallanor.shoppingmall.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

/**
 * Logs in with the remembered account and password (params[0], params[1]), as LoginView's task does.
 */
class AutoLoginTask extends AsyncTask<String, Void, ResponseEntity> {
	final MainActivity activity;

	AutoLoginTask(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * params must hold at least two strings, account first and password second; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	protected ResponseEntity doInBackground(String... params) {
		return LoginApi.login(params[0], params[1]);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}
}
