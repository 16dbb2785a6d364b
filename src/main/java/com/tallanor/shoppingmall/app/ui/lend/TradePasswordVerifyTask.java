/*
 * Checks the trade password with the server for the current member and merchant code. On reply
 * code "0" it asks LoanMoneyActivity to request the loan status with the entered amount; other
 * codes show a wrong-password toast.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

class TradePasswordVerifyTask extends AsyncTask<String, Void, ResponseEntity> {

	protected ResponseEntity verifyTradePassword(final String... password) {
		// orderId is the merchantCode passed in by TransferPasswordDialogListener, and the
		// password is the first execute argument.
		return UserApi
				.checkPayPassword(password[0],
						LegalData.getCurrentUser().getMemberid(), orderId);
	}

	protected void onPasswordVerified(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// The amount is read from accountEdit when the reply arrives, not when the dialog was
			// clicked, so any edit made in between is used. The reply must be non-null.
			dialogListener.activity.requestLoanStatus(accountEdit.getText().toString());
		} else {
			Toast.makeText(dialogListener.activity.getApplicationContext(),
					"交易密码错误！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(final String... arg0) {
		return verifyTradePassword(arg0);
	}

	@Override
	protected void onPostExecute(final ResponseEntity result) {
		onPasswordVerified(result);
	}

	TradePasswordVerifyTask(final TransferPasswordDialogListener dialogListener, final String orderId, final AccountEditText accountEdit) {
		super();
		this.dialogListener = dialogListener;
		this.orderId = orderId;
		this.accountEdit = accountEdit;
	}

	final TransferPasswordDialogListener dialogListener;
	private final String orderId;
	private final AccountEditText accountEdit;
}
