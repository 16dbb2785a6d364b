/*
 * Verifies the top-up dialog's pay password with the dialog's own key. On success it builds a
 * RechargeEntity from the amount, the current member id and the user name, and starts RechargeTask
 * through MyBuyFinance.startRecharge. Any other code, including -100, only shows a wrong-password
 * toast through the passed Context.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * 验证支付密码是否正确
 * 
 */
class VerifyRechargePasswordTask extends AsyncTask<String, Void, ResponseEntity> {

	final TopUpConfirmListener listener;

	private final String key;
	private final String amount;
	private final Context context;

	VerifyRechargePasswordTask(TopUpConfirmListener listener, String key,
			String amount, Context context) {
		this.listener = listener;
		this.key = key;
		this.amount = amount;
		this.context = context;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return request(params);

	}

	@Override
	protected void onPostExecute(ResponseEntity entity) {
		handleResult(entity);
	}
	protected ResponseEntity request(String... params) {
		// params[0] is the password field's output, which must be checked with the same key that
		// was set on that field.
		return UserApi.checkPayPassword(params[0], LegalData
				.getCurrentUser().getMemberid(), key);
	}

	protected void handleResult(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			RechargeEntity recharge = new RechargeEntity();
			recharge.setAmount(amount);
			recharge.setMemberid(LegalData.getCurrentUser().getMemberid());
			recharge.setAccount(LegalData.getUserName());
			listener.finance.startRecharge(recharge, context);
		} else {
			Toast.makeText(context, "交易密碼錯誤！！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
