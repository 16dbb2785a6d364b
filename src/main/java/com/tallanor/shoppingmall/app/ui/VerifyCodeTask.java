/*
 * Requests a phone verification code with a progress bar shown, and keeps the reply in the static
 * UserRegisterActivity.responseEntity, where RegisterClickListener later reads the expected code.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.UserService;

class VerifyCodeTask extends AsyncTask<String, Integer, ResponseEntity> {
	final UserRegisterActivity activity;

	VerifyCodeTask(UserRegisterActivity activity){
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		// 点击获取验证码 调用获取验证码接口
		UserRegisterActivity.responseEntity = UserService.sendIdentifyCode(params[0], params[1]);
		Log.i("verifycodeResponse", UserRegisterActivity.responseEntity.getDesc());
		return UserRegisterActivity.responseEntity;
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		// The bar is hidden before the result check so it disappears on both outcomes.
		activity.progressBar.setVisibility(View.GONE);
		if ("0".equals(result.getCode())) {
			Toast.makeText(activity.getApplicationContext(), "验证码已发送",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

}
