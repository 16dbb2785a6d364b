/*
 * Changes the member's login password in the background using the first password entity passed to
 * execute. A non-zero code shows the server's description and keeps the form open, so the user can
 * correct the input. Code "0" shows a success toast and switches to the personal page.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 更新个人登录密码
 */
class UpdateLoginPwdTask extends AsyncTask<UserPwdEntity, Integer, ResponseEntity> {

	final UpdateUserPwdView view;

	/**
	 * Constructor of UpdateLoginPwdTask.
	 * @param updateUserPwdView
	 */
	UpdateLoginPwdTask(UpdateUserPwdView updateUserPwdView) {
		view = updateUserPwdView;
	}

	protected ResponseEntity updateLoginPwd(UserPwdEntity... params) {
		// Only params[0] is sent; execute must receive at least one UserPwdEntity.
		return UserApi.updatePassword(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		// The error branch is checked first. Every code other than "0", including a login timeout,
		// is shown as the server's text here.
		if (!"0".equals(result.getCode())) {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(view.context, "登录密码修改成功", Toast.LENGTH_SHORT)
					.show();
			MiddleManager.getInstance().changeView(MySelfView.class);
		}
		super.onPostExecute(result);
	}

	@Override
	protected ResponseEntity doInBackground(UserPwdEntity... params) {
		return updateLoginPwd(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
