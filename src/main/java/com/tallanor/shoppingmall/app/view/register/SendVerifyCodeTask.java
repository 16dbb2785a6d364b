/*
 * Asks the server for a verification code in the background and keeps the response in
 * RegisterView's static field. On the UI thread it re-enables the code button and, on success,
 * starts a countdown timer on that button.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.VerifyCodeTimer;

class SendVerifyCodeTask extends AsyncTask<String, Void, ResponseEntity> {
	final RegisterView view;

	SendVerifyCodeTask(RegisterView v) {
		super();
		view = v;
	}

	protected ResponseEntity requestVerifyCode(String... params) {
		// params[0] and params[1] are passed straight to sendIdentifyCode, so execute must receive
		// at least two strings.
		RegisterView.verifycodeResponse = UserService.sendIdentifyCode(params[0], params[1]);
		return RegisterView.verifycodeResponse;
	}

	protected void onVerifyCodeResult(ResponseEntity result) {
		// The button is re-enabled before the result is checked, so a failed request still allows
		// another try.
		view.btnIdentifyCode.setEnabled(true);
		if ("0".equals(result.getCode())) {
			DialogUtil.showToast(view.context, "验证码已发送");
			// A 60000 ms total with a 1000 ms tick gives 60 ticks, one per second, on the code
			// button.
			view.timer = new VerifyCodeTimer(60000L, 1000L, view.btnIdentifyCode);
			view.timer.start();
		} else {
			DialogUtil.showToast(view.context, result.getDesc());
		}
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return requestVerifyCode(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		onVerifyCodeResult(result);
	}
}
