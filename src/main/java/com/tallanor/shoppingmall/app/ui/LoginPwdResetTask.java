/*
 * Sends a login-password reset request on a background thread and handles the reply on the main
 * thread. The new password is the first execute argument. The phone and idcode come from the
 * starting intent's extras, so that intent must carry both keys. A reply code of "0" reports
 * success and moves to the login screen, and any other code shows the server's description.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.UserLogInActivity;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;

class LoginPwdResetTask extends AsyncTask<String, Void, ResponseEntity> {
	
	final LoginPwdRestActivity activity;
	
	LoginPwdResetTask(LoginPwdRestActivity activity){
		super();
		this.activity = activity;
	}

	/**
	 * Only params[0] is read, and the extras Bundle must be present or this throws.
	 */
	protected ResponseEntity requestReset(String... params) {
		Bundle value = this.activity.getIntent().getExtras();
		String phone = (String) value.getSerializable("phone");
		String idcode = (String) value.getSerializable("idcode");
		UserEntity userPwdEntity = new UserEntity();
		userPwdEntity.setAccount(phone);
		userPwdEntity.setIdcode(idcode);
		userPwdEntity.setPwd(params[0]);
		return UserApi.findPassword(userPwdEntity);
	}

	protected void showResult(ResponseEntity result) {
		// Putting the literal first tolerates a null code, but result itself must not be null.
		if ("0".equals(result.getCode())) {
			Toast.makeText(activity, "密码重设成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(this.activity, UserLogInActivity.class);
			this.activity.startActivity(intent);
			// Finishing the reset screen keeps it off the back stack behind the login screen.
			this.activity.finish();
		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return this.requestReset(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		this.showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
