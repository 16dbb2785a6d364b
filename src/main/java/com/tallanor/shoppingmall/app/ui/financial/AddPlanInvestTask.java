/*
 * Submits the purchase of a plan off the UI thread and handles the answer on it. onPreExecute
 * stores a blocking progress dialog in MyBuyFinance.progressDialog. doInBackground sends the
 * entity together with the pay password and the activity's cipherKey. handleResult dismisses that
 * dialog first and then branches on the response code. MyBuyFinance.startInvest starts this task
 * once VerifyPayPasswordTask has returned code "0".
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.financial.MyFinancialListView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 买理财产品异步任务
 *
 */
class AddPlanInvestTask extends
		AsyncTask<PreferredPlanInvestEntity, Void, ResponseEntity> {

	final MyBuyFinance finance;
	private final String payPwd;

	AddPlanInvestTask(MyBuyFinance finance, String payPwd) {
		this.finance = finance;
		this.payPwd = payPwd;
	}

	@Override
	protected ResponseEntity doInBackground(PreferredPlanInvestEntity... params) {
		return request(params);

	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
	/**
	 * Only params[0] is sent; any further entities passed to execute are ignored.
	 */
	protected ResponseEntity request(PreferredPlanInvestEntity... params) {
		return FinanceService.addPreferredPlanInvest(params[0],
				payPwd, finance.cipherKey);
	}

	protected void handleResult(ResponseEntity result) {
		finance.progressDialog.dismiss();

		if ("0".equals(result.getCode())) {
			PreferredPlanInvestEntity invest = (PreferredPlanInvestEntity) result
					.getObject();
			if (invest != null) {
				Toast.makeText(finance, invest.getMsg(), Toast.LENGTH_SHORT)
						.show();
				// The app switches to the financial list and closes this screen only when the
				// result flag is set and the message is not the literal bid-failure text;
				// otherwise the user stays on the purchase screen.
				if (invest.isResult() && !("投标失败".equals(invest.getMsg()))) {
					MiddleManager.getInstance().changeView(
							MyFinancialListView.class);
					finance.finish();
				}
			}
		} else {
			// On code -100 the app shows the server description, clears the login session and
			// closes the purchase screen.
			if (result.getCode().equalsIgnoreCase("-100")) {
				DialogUtil.showAlert(finance, result.getDesc());
				LoginApi.clearSession();
				finance.finish();
			} else {
				Toast.makeText(finance, result.getDesc(), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		finance.progressDialog = ProgressDialog.show(finance, "请稍等...",
				"获取数据中...", true);
	}
}
