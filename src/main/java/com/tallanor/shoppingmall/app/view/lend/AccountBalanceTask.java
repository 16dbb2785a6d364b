/*
 * Fetches the current member's account on a background thread and hands the available balance to
 * the loan-money screen. doInBackground builds an AccountEntity with the logged-in member id and
 * account type "0" and queries the account service. onPostExecute then runs on the UI thread and
 * either stores the balance in the view or shows the server's description in a toast.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * 获取账户余额
 * */
class AccountBalanceTask extends AsyncTask<String, Void, Object> {

	/**
	 * Screen whose balanceValue receives the result; it is written only in showAccount, which runs
	 * on the UI thread.
	 */
	final LoanMoneyView view;

	AccountBalanceTask(LoanMoneyView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected ResponseEntity loadAccount(String... params) {
		AccountEntity param = new AccountEntity();
		param.setMemberid(LegalData.getCurrentUser().getMemberid());
		param.setAcctType("0");
		return AccountService.queryAccount(param);
	}

	/* [渲染线程] 1.展示数据 */
	protected void showAccount(ResponseEntity params) {
		// [渲染线程] 1.1刷新界面
		if ("0".equals(params.getCode())) { // 0：成功
			// Only the first list entry is read, so a "0" code is expected to carry at least one
			// account.
			AccountEntity entity = (AccountEntity) params.getList().get(0); // 固定获取第一条
			view.balanceValue = entity.getAvlBalance();
			String.valueOf(entity.getAvlBalance());
		} else {
			Toast.makeText(view.context, params.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(String... params) {
		return this.loadAccount(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showAccount((ResponseEntity) result);
	}

}
