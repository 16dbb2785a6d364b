/*
 * Checks the entered pay password with the server before a purchase. If it is accepted, the task
 * builds the investment request and hands it to MyBuyFinance.startInvest. The password is sent
 * with the current member id and the activity's cipherKey. The same password and the typed amount
 * are kept in fields for the follow-up request. The task reaches the activity through the click
 * listener that created it.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 验证支付密码
 *
 */
class VerifyPayPasswordTask extends AsyncTask<String, Void, ResponseEntity> {

	final MyBuyFinanceClickListener listener;
	private final String amount;
	private final String payPwd;
	VerifyPayPasswordTask(MyBuyFinanceClickListener listener, String payPwd,
			String amount) {
		this.listener = listener;
		this.payPwd = payPwd;
		this.amount = amount;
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
		return UserApi.checkPayPassword(params[0], LegalData
				.getCurrentUser().getMemberid(), listener.finance.cipherKey);
	}

	protected void handleResult(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// The request combines the typed amount, the screen's plan id and the current user's
			// id code, real name and account.
			PreferredPlanInvestEntity entity = new PreferredPlanInvestEntity();
			entity.setPayPwd(payPwd);
			entity.setInvestAmount(amount);
			entity.setPreferredPlanId(listener.finance.plan
					.getPreferredPlanId());
			entity.setIdCardNo(LegalData.getCurrentUser().getIdcode());
			entity.setRealName(LegalData.getCurrentUser().getTruename());
			entity.setAccount(LegalData.getCurrentUser().getAccount());
			listener.finance.startInvest(entity, payPwd);
		} else {
			if (responseEntity.getCode().equalsIgnoreCase("-100")) {
				DialogUtil.showAlert(listener.finance,
						responseEntity.getDesc());
				LoginApi.clearSession();
				listener.finance.finish();
			} else {
				// Any other failure code shows a fixed wrong-password toast rather than the server
				// description.
				Toast.makeText(listener.finance, "交易密码错误！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
