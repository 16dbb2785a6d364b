/*
 * Saves one security question and answer for the current member on a background thread. It puts a
 * single PasswordProtection into view.prr and sends that through UserApi.savePasswordProtection.
 * On code "0" it moves on to view.setPaypwd with view.paypwd and does not dismiss the progress
 * dialog itself. On any other code it shows the description and dismisses the dialog.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.PasswordProtection;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class SubmitPaypwdProtectionTask extends
AsyncTask<String, Void, ResponseEntity> {
	final SetUserPaypwdQuestionView view;

	SubmitPaypwdProtectionTask(
			SetUserPaypwdQuestionView setUserPaypwdQuestionView) {
		view = setUserPaypwdQuestionView;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {

		List<PasswordProtection> list = new ArrayList<PasswordProtection>();
		PasswordProtection pp = new PasswordProtection();
		pp.setMemberid(LegalData.getCurrentUser().getMemberid());
		pp.setMobile(LegalData.getCurrentUser().getAccount());
		pp.setPwdquestion(view.mibaoQuestion);
		pp.setPwdanswer(view.et_mibao.getText()
				.toString());
		list.add(pp);

		// Each run builds a new one-item list and hands it to prr, so only the question and answer
		// typed at that moment are sent.
		view.prr.setList(list);

		return UserApi
				.savePasswordProtection(view. prr);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {

			view.setPaypwd(view.paypwd);
		}else{
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT)
			.show();
			DialogUtil.dismissProgress();
		}
	}

}
