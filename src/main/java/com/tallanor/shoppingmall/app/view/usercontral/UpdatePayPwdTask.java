/*
 * Changes the pay password in the background by sending the first password entity together with
 * the form's key. On the UI thread code "0" shows success and opens the personal page. Code "-100"
 * is treated as a login timeout: the session is cleared and the login view opens. Every other code
 * is reported as a wrong original pay password.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 更新交易密码
 */
class UpdatePayPwdTask extends AsyncTask<UserPwdEntity, Integer, ResponseEntity> {

	final UpdateUserPayPwdView view;

	/**
	 * Constructor of UpdatePayPwdTask.
	 * @param updateUserPayPwdView
	 */
	UpdatePayPwdTask(UpdateUserPayPwdView updateUserPayPwdView) {
		view = updateUserPayPwdView;
	}

	protected ResponseEntity updatePayPwd(UserPwdEntity... params) {
		// view.key is read on the worker thread when the task runs, so the form must have set it
		// before execute is called.
		return UserApi.changePayPassword(params[0], view.key);

	}

	protected void handleResult(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			Toast.makeText(view.context, "交易密码修改成功", Toast.LENGTH_SHORT)
					.show();
			MiddleManager.getInstance().changeView(MySelfView.class);
		} else if ("-100".equals(result.getCode())) {
			// Timeout handling matches the company info tasks: toast, then session clear, then
			// navigation to login.
			DialogUtil.showToast(view.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			// The fixed message ignores the server's description, so any unexpected error code
			// also appears to the user as a wrong old password.
			Toast.makeText(view.context, "原交易密码错误", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected ResponseEntity doInBackground(UserPwdEntity... params) {
		return updatePayPwd(params);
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
