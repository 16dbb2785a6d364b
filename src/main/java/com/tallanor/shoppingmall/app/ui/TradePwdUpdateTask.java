/*
 * Changes the trade password in the background using the form's UserPwdEntity and the activity's
 * cipherKey, and on a "0" reply confirms and moves to the user control screen, closing the form.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.api.UserApi;

class TradePwdUpdateTask extends
		AsyncTask<UserPwdEntity, Integer, ResponseEntity> {

	final UpdateUserPayPwdActivity activity;

	TradePwdUpdateTask(UpdateUserPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ResponseEntity doInBackground(UserPwdEntity... params) {
		// cipherKey is read from the activity on the worker thread, so it must be set before
		// execute is called.
		return UserApi.changePayPassword(params[0], activity.cipherKey);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// 修改交易密码成功
			Toast.makeText(activity.getApplicationContext(), "交易密码修改成功",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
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
