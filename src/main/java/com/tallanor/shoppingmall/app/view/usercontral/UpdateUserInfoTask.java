/*
 * Sends the edited personal information in the background and reports the outcome. Any non-zero
 * code shows the server's description and keeps the user on the form. Code "0" shows a success
 * toast and returns to the personal page. Only the first entity passed to execute is sent.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 更新用户信息
 */
class UpdateUserInfoTask extends AsyncTask<UserEntity, Integer, ResponseEntity> {

	final UpdateUserInfoView view;

	/**
	 * Constructor of UpdateUserInfoTask.
	 * @param updateUserInfoView
	 */
	UpdateUserInfoTask(UpdateUserInfoView updateUserInfoView) {
		view = updateUserInfoView;
	}

	protected ResponseEntity updateUserInfo(UserEntity... params) {
		// Uses params[0] only; at least one UserEntity must be passed to execute.
		return UserApi.updatePersonal(params[0]);

	}

	protected void handleResult(ResponseEntity result) {
		// The failure case is tested first, so every code except "0" falls into it, with no
		// separate handling for login timeouts.
		if (!"0".equals(result.getCode())) {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(view.context, "修改个人信息成功。", Toast.LENGTH_SHORT)
					.show();
			// Navigation happens only after a success, so a failed save leaves the edited values
			// on screen.
			MiddleManager.getInstance().changeView(MySelfView.class);
		}
		super.onPostExecute(result);
	}

	@Override
	protected ResponseEntity doInBackground(UserEntity... params) {
		return updateUserInfo(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
}
