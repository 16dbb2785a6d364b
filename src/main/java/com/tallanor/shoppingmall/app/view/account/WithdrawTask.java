/*
 * Verifies the pay password in the background and, on response code "0", starts the withdrawal
 * through the view; otherwise it shows a toast.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class WithdrawTask extends AsyncTask<String, Void, ResponseEntity> {
	final WithdrawView view;

	WithdrawTask(WithdrawView paramWithdrawView) {
		this.view = paramWithdrawView;
	}

	protected ResponseEntity verifyPassword(String... params) {
		String memberid = LegalData.getCurrentUser().getMemberid();
		// Uses the view's key, the same cipher key set on the password field in setListener, so
		// the encrypted input and the key match.
		return UserApi.checkPayPassword(params[0], memberid, this.view.key);
	}

	protected void onPasswordVerified(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// exSystemID and account are the values onResume read from the bundle; account is the
			// unmasked number.
			this.view.withdraw(this.view.exSystemID, this.view.account);
		}else{
			Toast.makeText(this.view.context,"\u4ea4\u6613\u5bc6\u7801\u9519\u8bef\uff01",
					Toast.LENGTH_SHORT).show();
		}
			
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return verifyPassword(params);
	}
	
	@Override
	protected void onPostExecute(ResponseEntity result) {
		onPasswordVerified(result);
	}
	
	
}
