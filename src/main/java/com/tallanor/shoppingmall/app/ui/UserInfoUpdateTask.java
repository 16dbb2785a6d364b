/*
 * Sends edited personal details in the background; on a "0" reply it confirms, opens the user info
 * screen and closes the edit screen, otherwise it shows the server's description and stays.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserApi;

class UserInfoUpdateTask extends
		AsyncTask<UserEntity, Integer, ResponseEntity> {

	final UpdateUserInfoActivity activity;

	UserInfoUpdateTask(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(UserEntity... params) {
		return UserApi.updatePersonal(params[0]);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		// A null code is treated as failure since the literal is the receiver of equals.
		if ("0".equals(result.getCode())) {
			// 修改个人信息成功
			Toast.makeText(activity, "修改个人信息成功。", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, ShowUserInfoActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
		super.onPostExecute(result);
	}

}
