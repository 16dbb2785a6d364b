/*
 * Checks the entered pay password with the server before the balance is loaded.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;

class PayPwdCheckTask extends AsyncTask<String, Integer, ResponseEntity> {

	final BalanceTobzjActivity activity;

	PayPwdCheckTask(BalanceTobzjActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		// The execute arguments are ignored; the password, the current user's member id and the
		// activity's cipherKey are read directly from shared state.
		ResponseEntity responseEntity = UserApi.checkPayPassword(
				activity.passwordEdit.getOutput1(),LegalData.getCurrentUser().getMemberid(),
				activity.cipherKey);
		return responseEntity;
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// 支付密码正确
			activity.loadBalance();
		} else {
			// Every non-"0" reply shows the same fixed message instead of the server description.
			Toast.makeText(activity.getApplicationContext(), "支付密码错误",
					Toast.LENGTH_SHORT).show();
		}
	}

}
