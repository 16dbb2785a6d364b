/*
 * Loads a user's detail record behind a blocking progress dialog and hands the first returned
 * entity to ShowUserInfoActivity, storing it in that class's static user field.
 */
package com.tallanor.shoppingmall.app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserApi;

class UserInfoLoadTask extends
		AsyncTask<String, Integer, ResponseEntity> {

	final ShowUserInfoActivity activity;

	UserInfoLoadTask(ShowUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is indeterminate and kept on the activity so onPostExecute can close it.
		activity.progressDialog = ProgressDialog.show(activity, "请稍等...", "获取数据中...", true);
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		ResponseEntity responseEntity = UserApi.getUserDetailInfo(params[0]);
		return responseEntity;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		// Dismissing comes first so the dialog closes on both success and failure.
		activity.progressDialog.dismiss();
		if ("0".equals(result.getCode())) {
			// 显示用户信息
			ShowUserInfoActivity.user = (UserEntity) result.getList().get(0);
			activity.showUserInfo(ShowUserInfoActivity.user);
		} else {
			Toast.makeText(activity.getApplicationContext(), result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

}
