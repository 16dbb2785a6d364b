/*
 * Checks the pay password in the background against the current member id and the cipher key. On
 * response code "0" it asks the owning listener's WeilibaoView to sell the stored amount; any
 * other code shows a toast.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class RedeemTask extends AsyncTask<String, Void, ResponseEntity> {
	final RedeemConfirmListener owner;
	private final String cipherKey;
	private final String password;
	private final Context context;

	RedeemTask(RedeemConfirmListener owner, String paramString1, String paramString2, Context paramContext) {
		this.owner = owner;
		this.cipherKey = paramString1;
		this.password = paramString2;
		this.context = paramContext;
	}

	protected ResponseEntity verifyPassword(String... params) {
		String memberid = LegalData.getCurrentUser().getMemberid();
		// params[0] is the password given to execute, so executing with no arguments would throw.
		return UserApi.checkPayPassword(params[0], memberid, this.cipherKey);
	}

	protected void onPasswordVerified(ResponseEntity result) {
		if ("0".equals(result.getCode())){
			// view.amount is read only now, after the check, so it holds whatever the listener
			// last stored there.
			this.owner.view.sellWLB(this.owner.view.amount, this.cipherKey, this.password);
		}else
			Toast.makeText(this.context, "\u4ea4\u6613\u5bc6\u7801\u9519\u8bef\uff01", Toast.LENGTH_SHORT).show();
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
