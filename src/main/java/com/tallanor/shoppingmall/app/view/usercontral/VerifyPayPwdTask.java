/*
 * Checks the entered pay password against the server before a balance transfer to the deposit. The
 * string arguments to execute are unused; the input value, the current member id and the view's
 * key are read directly. Code "0" lets the balance view continue with its transfer; anything else
 * shows a wrong-password toast.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class VerifyPayPwdTask extends AsyncTask<String, Integer, ResponseEntity> {

	final BalanceTobzjView view;

	/**
	 * Constructor of VerifyPayPwdTask.
	 * @param balanceTobzjView
	 */
	VerifyPayPwdTask(BalanceTobzjView balanceTobzjView) {
		view = balanceTobzjView;
	}

	protected ResponseEntity verifyPayPwd(String... param) {
		// Reads the password input's output and the view key on the worker thread, so both must be
		// ready before execute is called.
		return UserApi.checkPayPassword(view.et_paypwd.getOutput1(), LegalData
				.getCurrentUser().getMemberid(), view.key);
	}

	protected void handleResult(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// The transfer runs only after a successful check. A failed check leaves the view
			// waiting for another attempt.
			view.BalanceTobzj();
		} else {
			Toast.makeText(view.context, "交易密码错误", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return verifyPayPwd(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
}
