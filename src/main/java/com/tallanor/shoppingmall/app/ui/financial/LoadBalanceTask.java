/*
 * Fetches the current member's account and shows its available balance on the purchase screen. The
 * request builds an AccountEntity from the logged-in member id with account type "0", and ignores
 * the string passed to execute. It shares MyBuyFinance.progressDialog with the other
 * purchase-screen tasks: onPreExecute replaces it and handleResult dismisses it.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

/**
 * 查询账户余额
 * 
 */
class LoadBalanceTask extends AsyncTask<String, Void, ResponseEntity> {

	final MyBuyFinance finance;
	LoadBalanceTask(MyBuyFinance finance) {
		this.finance = finance;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return request(params);

	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
	protected ResponseEntity request(String... params) {
		AccountEntity account = new AccountEntity();
		account.setMemberid(LegalData.getCurrentUser().getMemberid());
		account.setAcctType("0");
		return AccountService.queryAccount(account);
	}

	protected void handleResult(ResponseEntity result) {
		finance.progressDialog.dismiss();
		if ("0".equals(result.getCode())) {
			// Only the first account in the returned list is used; its balance is formatted to two
			// decimals and prefixed with the ¥ sign.
			AccountEntity account = (AccountEntity) result.getList().get(0);
			finance.balanceView.setText("¥"
					+ AmountFormatter.formatTwoDecimals(account.getAvlBalance() + ""));

		} else {
			Toast.makeText(finance, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		finance.progressDialog = ProgressDialog.show(finance, "请稍等...",
				"获取数据中...", true);
	}
}
