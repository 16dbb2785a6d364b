/*
 * Requests a verification code off the main thread for LoginPwdRecoveryView. The params are the
 * phone number and a purpose string, and the response is stored in that view's static field and
 * also returned. onPostExecute shows a success toast when the code is "0" and shows the server's
 * description otherwise.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.UserService;

class SendVerifycodeTask extends AsyncTask<String, Void, ResponseEntity> {//服务器逻辑任务

	final LoginPwdRecoveryView view;

	SendVerifycodeTask(LoginPwdRecoveryView registerView) {
		view = registerView;
	}
	
	/*
	 * 获取验证码
	 */
	@Override
	protected ResponseEntity doInBackground(String... params) {
		return requestVerifycode(params);

	}
	
	protected ResponseEntity requestVerifycode(String... params){
		// The static field written here on the worker thread is what the recovery view's Next
		// button later reads.
		LoginPwdRecoveryView.verifycodeResponse =  UserService.sendIdentifyCode(params[0], params[1]);
		return LoginPwdRecoveryView.verifycodeResponse;

	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		showResult(result);

	}
	
	protected void showResult(ResponseEntity result){

		if ("0".equals(result.getCode())){
			Toast.makeText(view.context, "验证码已发送", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(view.context, result.getDesc(),Toast.LENGTH_SHORT).show();
		}
	}
}
