/*
 * Sends a request to bind a bank account for the current user. The request is built from the
 * user's id code and real name, the bank code set by BankSelectedListener and the account number
 * typed into et_account. On status "0" it reports success and calls bindView.isBindingOfBank; any
 * other status shows the server's error message.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.BindExternalAccountRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.BindExternalAccountResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class BindExternalAccountTask extends AsyncTask<String, Void, BindExternalAccountResponseEntity> {
	final BindExternalaccountView bindView;
	
	BindExternalAccountTask(BindExternalaccountView view){
		this.bindView = view;
	}
	
	protected BindExternalAccountResponseEntity requestBindExternalAccount(
			String... params) {

		// Every request value comes from LegalData and bindView at the moment the background step
		// runs, not from the execute() parameters.
		BindExternalAccountRequestEntity bindAccountRequest = new BindExternalAccountRequestEntity();
		// The id type, account type and account property codes are fixed values sent as they are.
		bindAccountRequest.setIdType("0");
		bindAccountRequest.setIdNumber(LegalData.getCurrentUser().getIdcode());
		bindAccountRequest.setExAcctName(LegalData.getCurrentUser().getTruename());
		bindAccountRequest.setExSystemID(bindView.bank);
		bindAccountRequest.setExAcctType("00");
		bindAccountRequest.setExAcctProperty("0");
		bindAccountRequest.setExAccount(bindView.et_account.getText().toString());

		BindExternalAccountResponseEntity result = OrderApi.bindExternalAccount(bindAccountRequest);
		return result;
	}

	@Override
	protected BindExternalAccountResponseEntity doInBackground(String... params) {
		return requestBindExternalAccount(params);
	}

	protected void onPostExecute(BindExternalAccountResponseEntity result) {
		// Status "1" and any unknown status both show errMsg; only "0" counts as success.
		if("1".equals(result.getStatus())){
			Toast.makeText(bindView.context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
		} else if("0".equals(result.getStatus())){
			Toast.makeText(bindView.context, "银行卡绑定成功", Toast.LENGTH_SHORT).show();
			bindView.isBindingOfBank();
		} else {
			Toast.makeText(bindView.context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
