/*
 * Fetches one account's balance off the main thread, stores it on the owning MyLoanView and opens
 * its repay info dialog. onPreExecute shows a loading dialog, and the result handler dismisses it
 * before branching on the response code. Code "-100" clears the session and switches to LoginView.
 * Any other code besides "0" shows the server description as a toast.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * Async task to query account balance and show repay info dialog.
 */
class AccountBalanceTask2 extends AsyncTask<String, Void, Object> {
	final MyLoanView myLoanView;

	AccountBalanceTask2(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(myLoanView.context);
		super.onPreExecute();
	}


	/**
	 * Only params[0] is read, so execute needs at least one argument; the account type is always
	 * "0".
	 */
	protected ResponseEntity queryAccount(String... params) {
		String accountNumber = params[0];

		AccountEntity accountEntity = new AccountEntity();
		accountEntity.setMemberid(accountNumber);
		accountEntity.setAcctType("0");
		return AccountService.queryAccount(accountEntity);
	}


	protected void handleAccount(ResponseEntity responseEntity) {
		DialogUtil.dismissProgress();
		if ("0".equals(responseEntity.getCode())) {
			// Success assumes the list holds at least one AccountEntity; only the first is used.
			AccountEntity account = (AccountEntity) responseEntity.getList().get(0);
			Log.i("account", account.getAvlBalance() + "");
			// The balance is stored before the dialog is opened, so the field is already set when
			// the dialog is built.
			myLoanView.accountBanlance = account.getAvlBalance();// 余额
			myLoanView.showrepayInfoDialog(myLoanView.context);
		} else if ("-100".equals(responseEntity.getCode())) {
			DialogUtil.showToast(myLoanView.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			Toast.makeText(myLoanView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected Object doInBackground(String... values) {
		return queryAccount(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		ResponseEntity accountEntity = (ResponseEntity) result;
		handleAccount(accountEntity);
	}
}
