/*
 * Fetches the logged-in member's account on a background thread. Back on the UI thread, a reply
 * code of "0" makes it store the available balance in LoanMoneyActivity.loanRate and show it in
 * totalView; any other code shows a short toast.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class AccountBalanceTask extends AsyncTask<String, Void, ResponseEntity> {

	/**
	 * The execute arguments are ignored; the query is keyed only by the current user's member id
	 * and account type "0".
	 */
	protected ResponseEntity queryAccountBalance(final String... params) {
		AccountEntity param = new AccountEntity();
		param.setMemberid(LegalData.getCurrentUser().getMemberid());
		param.setAcctType("0");

		return AccountService.queryAccount(param);
	}

	protected void updateBalance(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// Assumes a non-null result whose list holds at least one AccountEntity on success,
			// and only the first entry is read. Appending "" turns the balance into text, which
			// shows "null" if the balance is null.
			AccountEntity accontEntity = (AccountEntity) result.getList()
					.get(0);
			activity.loanRate = accontEntity.getAvlBalance();

			activity.totalView.setText(accontEntity.getAvlBalance() + "");
		} else {
			Toast.makeText(activity.getApplicationContext(), "支付密码错误",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(final String... arg0) {
		return queryAccountBalance(arg0);
	}

	@Override
	protected void onPostExecute(final ResponseEntity result) {
		updateBalance(result);
	}

	AccountBalanceTask(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
