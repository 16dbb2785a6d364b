/*
 * Checks the security answer for the current user's account on a background thread with
 * UserApi.checkPasswordProtection. It sends the question last stored in view.mibaoQuestion and the
 * text of et_mibao. The new payment password fields are checked only after the server returns code
 * "0", and view.resetPaypwd runs only when every check passes. A failed check shows its toast and
 * stops there, and any non-zero code shows the wrong-answer toast.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class PaypwdRecoveryTask extends
		AsyncTask<String, Void, ResponseEntity> {
	final PaypwdRecoveryView view;

	PaypwdRecoveryTask(PaypwdRecoveryView paypwdRecoveryView) {
		view = paypwdRecoveryView;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {

		PasswordProtection pp = new PasswordProtection();
		pp.setMobile(LegalData.getCurrentUser().getAccount());
		pp.setPwdquestion(view.mibaoQuestion);
		pp.setPwdanswer(view.et_mibao
						.getText().toString());

		return UserApi.checkPasswordProtection(pp);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			final String paypwd=view.et_newpayPwd.getOutput1();
			final String confirm=view.et_confirmPaypwd.getOutput1();
			// trim only rejects blank input; the password passed on later is the untrimmed text.
			if(paypwd!=null&&paypwd.trim().length()>=1){
				// getOutput3 must lie in 6..16 inclusive, so 5 or 17 fails. Out of range shows the
				// same rule message as a false PassLevel.
				if(view.et_newpayPwd.getOutput3()>=6&&view.et_newpayPwd.getOutput3()<=16){
					if(view.PassLevel){
						if(confirm!=null&&confirm.trim().length()>=1){
							// Compares the untrimmed strings, so "abc123" and "abc123 " count as
							// different.
							if(paypwd.equals(confirm)){
								view.resetPaypwd(paypwd);
							}else{
								Toast.makeText(view.context, "两次密码输入不一致",
										Toast.LENGTH_SHORT).show();
							}
						}else{
							DialogUtil
							.showToast(view.context, "请再次输入新的交易密码");
						}
					}else{
						DialogUtil
						.showToast(view.context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
					}
				}else{
					DialogUtil
					.showToast(view.context, "密码长度为6-16位，至少包含英文字母、数字、英文符号其中2种！");
				}
			}else{
				DialogUtil
				.showToast(view.context, "请输入新的交易密码");
			}
		}else{
			Toast.makeText(view.context, "密保答案错误",
					Toast.LENGTH_SHORT).show();
		}
	}

}
