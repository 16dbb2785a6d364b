/*
 * Checks the pay password on a background thread. Only when the server answers code "0" does it
 * call bindView.BindingOfBank to go on with binding; any other code shows a wrong-password toast.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class BindBankVerifyTask extends AsyncTask<String, Void, ResponseEntity> {
	final BindExternalaccountView bindView;
	
	BindBankVerifyTask(BindExternalaccountView view){
		this.bindView = view;
	}
	
	protected ResponseEntity verifyPayPassword(String... params) {
		// params[0] is the password given to execute(). It is checked for the current member
		// together with bindView.key.
		ResponseEntity ret = UserApi.checkPayPassword(params[0],
				LegalData.getCurrentUser().getMemberid(),bindView.key);
		return ret;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return verifyPayPassword(params);
	}

	protected void onPostExecute(ResponseEntity result) {
		if("0".equals(result.getCode())){
			bindView.BindingOfBank();
		}else {
			Toast.makeText(bindView.context, "交易密码错误", Toast.LENGTH_SHORT).show();
		}
	}
}
