/*
 * Runs one login request off the UI thread for UserLogInActivity. It shows the activity's progress
 * bar, then calls LoginApi.login with the name and password. The response is stored in the
 * activity's static lastResponse. On the UI thread it hides the bar and either saves credentials
 * and closes the activity, or shows the server's description.
 */
package com.tallanor.shoppingmall.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

class LoginTask extends AsyncTask<String, Integer, Object> {

	final UserLogInActivity activity;

	LoginTask(UserLogInActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}


	@Override
	protected Object doInBackground(String... params) {
		return doLogin(params);
	}

	protected ResponseEntity doLogin(String... params) {
		// params[0] is the login name and params[1] the password, in the order
		// UserLogInActivity.login passes them.
		UserLogInActivity.lastResponse = LoginApi.login(params[0], params[1]);
		return UserLogInActivity.lastResponse;
	}

	protected void reportProgress(Integer... ints) {
		super.onProgressUpdate(ints);

	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		onLoginResult((ResponseEntity) result);
	}

	protected void onLoginResult(ResponseEntity result) {
		activity.progressBar.setVisibility(View.GONE);
		// Code "0" means success. Credentials are saved only when the remember box is ticked, and
		// the activity finishes only on success.
		if ("0".equals(result.getCode())) {
			if (activity.rememberCheck.isChecked()) {
				activity.saveCredentials();
			}
			Toast.makeText(activity.getApplicationContext(), "登录成功",
					Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
