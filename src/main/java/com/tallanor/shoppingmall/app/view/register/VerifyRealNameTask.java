/*
 * Checks a user's real name and ID number against the server in the background. The values are
 * read from the view's two text fields. On the UI thread it counts the attempt, then either stores
 * the identity on the current user and opens HomeView, or shows a message that depends on the
 * failure kind.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckNameAndPidEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class VerifyRealNameTask extends AsyncTask<String, Void, ResponseEntity>{
	final RealNameVerifyView view;

	VerifyRealNameTask(RealNameVerifyView v) {
		super();
		view = v;
	}

	@Override
	protected ResponseEntity doInBackground(String... urls) {
		return verifyNameAndId(urls);
	}
	
	@Override
	protected void onPostExecute(ResponseEntity result) {		
		onVerifyResult(result);
	}

	/**
	 * The UserEntity is built from the current text of the name and ID fields, not from the task
	 * arguments.
	 */
	protected ResponseEntity verifyNameAndId(String... urls) {
		UserEntity user = new UserEntity();		
		user.setTruename(view.nameText.getText().toString());
		user.setIdcode(view.userPidText.getText().toString());

		return UserService.checkIdentity(user);
	}
	
	protected void onVerifyResult(ResponseEntity result) {
		DialogUtil.dismissProgress();
		// The attempt counter on the view increases on every result, including null and failed
		// ones.
		view.times++;
		
		// A null result is reported as a network failure.
		if (result != null) {
			if ("0".equals(result.getCode())) {
				// Only the first list entry is checked; the list is cast to CheckNameAndPidEntity
				// and must not be empty when the code is "0".
				CheckNameAndPidEntity check = (CheckNameAndPidEntity) result.getList().get(0);
				// A compStatus of "3" is a pass. "-1" shows the server's own description, and any
				// other status shows a generic failure message.
				if ("3".equals(check.getCompStatus())) {
					// The verified name and ID are copied onto the logged-in user held by
					// LegalData before the view changes.
					LegalData.getCurrentUser().setTruename(view.nameText.getText().toString());
					LegalData.getCurrentUser().setIdcode(view.userPidText.getText().toString());
					DialogUtil.showToast(view.context, "实名验证成功。");
			 		MiddleManager.getInstance().changeView(HomeView.class);
				} else if ("-1".equals(check.getCompStatus())) {
					DialogUtil.showToast(view.context, check.getDesc());	
				} else{
					DialogUtil.showToast(view.context, "实名验证未通过，请输入正确的身份信息");
				}
			} else {
				Toast.makeText(view.context, "请输入正确的身份证号和姓名", Toast.LENGTH_SHORT).show();
			}			
		} else {
			Toast.makeText(view.context, "网络故障", Toast.LENGTH_SHORT).show();
		}		
	}
}
