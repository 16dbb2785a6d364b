/*
 * Submits a new pay password for the logged in user in the background and, on success, returns to
 * the personal page. The request carries memberid and idcode from the current user plus view.key
 * from PaypwdRecoveryView, so that key must already be set when the task is executed; the result
 * is handled on the UI thread.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ResetPayPwdTask extends AsyncTask<String, Void, ResponseEntity> {
	final PaypwdRecoveryView view;

	ResetPayPwdTask(PaypwdRecoveryView paypwdrecoveryview) {
		super();
		view = paypwdrecoveryview;
	}

	protected ResponseEntity requestReset(String... params) {
		UserPwdEntity paypwd = new UserPwdEntity();
		paypwd.setMemberid(LegalData.getCurrentUser().getMemberid());
		paypwd.setIdcode(LegalData.getCurrentUser().getIdcode());
		// The first execute argument is the new pay password, so execute needs at least one
		// string.
		paypwd.setPayPwd(params[0]);
		return UserApi.findPayPassword(paypwd, view.key);
	}

	protected void handleReset(ResponseEntity result) {
		// Code "0" confirms the reset with a toast and switches to MySelfView; any other code
		// shows the server's desc and stays on this view.
		if ("0".equals(result.getCode())) {
			Toast.makeText(view.context, "交易密码重设成功", Toast.LENGTH_SHORT).show();
			MiddleManager.getInstance().changeView(MySelfView.class);
		} else {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return requestReset(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleReset(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
