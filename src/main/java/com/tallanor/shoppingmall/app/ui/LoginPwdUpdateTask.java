/*
 * Submits a login password change in the background and, on a "0" reply, confirms and opens the
 * user control screen in place of the password form; any other reply shows the server's
 * description and keeps the form open for another try.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.api.UserApi;

class LoginPwdUpdateTask extends AsyncTask<UserPwdEntity, Integer, ResponseEntity> {

	final UpdateUserPwdActivity activity;
	
	LoginPwdUpdateTask(UpdateUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ResponseEntity doInBackground(UserPwdEntity... params) {
		return UserApi.updatePassword(params[0]);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// 修改登录密码成功
			Toast.makeText(activity.getApplicationContext(), "登录密码修改成功",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			// Setting the target with setClass is equivalent to the Intent constructor used in the
			// other tasks.
			intent.setClass(activity, UserControlActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(), result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

}
