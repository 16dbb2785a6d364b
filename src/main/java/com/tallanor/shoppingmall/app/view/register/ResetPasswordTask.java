/*
 * Resets a login password in the background through UserApi.findPassword. The phone number and ID
 * code come from the view's bundle, and the new password comes from the task argument. On the UI
 * thread, success shows a toast and goes back one view; failure shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ResetPasswordTask extends AsyncTask<String, Void, ResponseEntity> {
	final LoginPwdRestView view;

	ResetPasswordTask(LoginPwdRestView v) {
		view = v;
	}

	/**
	 * params[0] must hold the new password. The account and ID code are read from the bundle keys
	 * "phone" and "idcode".
	 */
	protected ResponseEntity resetPassword(String... params) {
		String account = view.bundle.getString("phone");
		String idcode = view.bundle.getString("idcode");
		
		UserEntity user = new UserEntity();
		user.setAccount(account);
		user.setIdcode(idcode);
		user.setPwd(params[0]);

		ResponseEntity response = UserApi.findPassword(user);
		return response;
	}

	protected void onResetResult(ResponseEntity response) {
		if ("0".equals(response.getCode())) {
			Toast.makeText(view.context, "密码重设成功", Toast.LENGTH_SHORT).show();
			// On success the manager goes back to the previous view rather than opening a named
			// one.
			MiddleManager.getInstance().goBack();
		} else {
			Toast.makeText(view.context, response.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(response);
	}
	
	@Override
	protected ResponseEntity doInBackground(String... params) {
		return resetPassword(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		onResetResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
