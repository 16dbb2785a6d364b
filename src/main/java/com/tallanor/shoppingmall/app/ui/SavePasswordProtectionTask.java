/*
 * Sends the pay-password security question and answer to the server, then stores the answer
 * locally on success. The background step wraps the current user's member id and account, the
 * spinner's selected question and the answer field's text in one PasswordProtection inside the
 * activity's request object. On code "0" the activity's saveAnswer is called with its
 * encryptedPassword; otherwise the server description is shown as a toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;

import java.util.ArrayList;
import java.util.List;

class SavePasswordProtectionTask extends AsyncTask<String, Void, Object> {
	final SetUserPaypwdActivity activity;
	SavePasswordProtectionTask(SetUserPaypwdActivity setuserpaypwdactivity) {
		super();
		activity=setuserpaypwdactivity;
	}

	/**
	 * 用于保存找回密码问题到服务器
	 */
	protected ResponseEntity submitProtection(String... params) {

		List<PasswordProtection> list = new ArrayList<PasswordProtection>();
		PasswordProtection protection = new PasswordProtection();
		// LegalData.getCurrentUser() must return a logged-in user here; its account is sent as the
		// mobile number.
		protection.setMemberid(LegalData.getCurrentUser().getMemberid());
		protection.setMobile(LegalData.getCurrentUser().getAccount());
		protection.setPwdquestion(activity.selectedQuestion);
		// The answer text is read when the background step runs, not when execute is called.
		protection.setPwdanswer(activity.answerEdit.getText().toString());
		list.add(protection);
		activity.request.setList(list);
		return UserApi.savePasswordProtection(activity.request);
	}

	protected void onProtectionResult(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// encryptedPassword must already be set on the activity before this task finishes.
			activity.saveAnswer(activity.encryptedPassword);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return submitProtection(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onProtectionResult((ResponseEntity)result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}
}
