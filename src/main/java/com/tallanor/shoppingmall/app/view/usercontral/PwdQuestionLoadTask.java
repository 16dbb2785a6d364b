/*
 * Loads the current user's pay password security questions off the main thread and fills the
 * recovery view's spinner with them. doInBackground builds the request with the logged in account
 * as the mobile number and calls UserApi; onPostExecute runs on the UI thread and writes the list
 * and the question texts into PaypwdRecoveryView fields. Those fields are filled before getSpinner
 * is called, so the spinner is built from the new data.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.GetPwdQuestionRequest;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.config.LegalData;

class PwdQuestionLoadTask extends AsyncTask<String, Void, ResponseEntity> {
	final PaypwdRecoveryView view;

	PwdQuestionLoadTask(PaypwdRecoveryView paypwdrecoveryview) {
		super();
		view = paypwdrecoveryview;
	}

	protected ResponseEntity requestPwdQuestions(String... params) {
		GetPwdQuestionRequest getpwdquestionrequest = new GetPwdQuestionRequest();
		getpwdquestionrequest.setMobile(LegalData.getCurrentUser().getAccount());
		return UserApi.getPwdQuestion(getpwdquestionrequest);
	}

	protected void handlePwdQuestions(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
            // A code of "0" with an empty list leaves proList, mibaoArray and the spinner
            // untouched.
            if (result.getList().size()>0){
            	 view.proList = result.getList();
                 view.mibaoArray = new String[result.getList().size()];
                 for(int i=0; i<result.getList().size(); i++){
                	 // Each entry is cast to PasswordProtection, and mibaoArray[i] holds the
                	 // question of proList item i, so a spinner index also indexes proList.
                	 view.mibaoArray[i]=((PasswordProtection) view.proList.get(i)).getPwdquestion();
                 }
                 view.getSpinner();
            }
            
		} else {
			// Any code other than "0" shows the server's desc text and changes no view state.
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT).show();	
		}
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return requestPwdQuestions(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handlePwdQuestions(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
