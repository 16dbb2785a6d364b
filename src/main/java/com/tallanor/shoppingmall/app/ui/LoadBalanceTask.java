/*
 * Queries the logged-in member's account off the UI thread and shows its balance. fetchAccountInfo
 * builds an AccountEntity with the current user's memberid and acctType "0" and calls
 * AccountService.queryAccount. showBalance runs on the UI thread. When the code is "0" it writes
 * avlBalance into accountValueText; any other code shows a toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class LoadBalanceTask extends AsyncTask<String, Void, Object> {
	final BalanceTobzjActivity activity;

	LoadBalanceTask(BalanceTobzjActivity activity) {
		this.activity = activity;
	}

	protected ResponseEntity fetchAccountInfo(String... params) {
		AccountEntity accountEntity = new AccountEntity();
		accountEntity.setMemberid(LegalData.getCurrentUser().getMemberid());
		accountEntity.setAcctType("0");
		return AccountService.queryAccount(accountEntity);
	}

	protected void showBalance(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// Only the first list element is read, so a success response must carry at least one
			// account.
			AccountEntity accountEntity = (AccountEntity) responseEntity.getList().get(0);
			// Appending "" makes the value a String, so setText treats it as text whatever type
			// getAvlBalance returns.
			activity.accountValueText.setText(accountEntity.getAvlBalance()+"");
		} else {
			Toast.makeText(activity.getApplicationContext(), "支付密码错误",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchAccountInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showBalance((ResponseEntity) result);
	}

}
