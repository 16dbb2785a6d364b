/*
 * Fetches the current member's available balance and shows it in WithdrawView. doInBackground
 * delegates to loadBalance, which queries the member's account of type 0. onPostExecute then
 * stores the balance as a string in the view's balance field and displays it formatted to two
 * decimals. If the response code is not 0, it shows a toast instead.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

/**
 * 加载balance异步任务，不直接对外，在WithdrawView内使用
 */
class LoadBalanceTask extends
		AsyncTask<String, Integer, ResponseEntity> {
	final WithdrawView accountDepositView;

	LoadBalanceTask(final WithdrawView accountDepositView) {

		this.accountDepositView = accountDepositView;
	}

	/**
	 * 加载数据
	 */
    protected ResponseEntity loadBalance(final String... arg0) {

        AccountEntity requestData = new AccountEntity();
        requestData.setMemberid(LegalData.getCurrentUser().getMemberid());
        requestData.setAcctType("0");
        return AccountService.queryAccount(requestData);
    }

	/**
	 * 显示结果
	 */
	@Override
	protected void onPostExecute(final ResponseEntity result) {
		// On success the first list entry is read, so code 0 must come with at least one account
		// in the list.
		if("0".equals(result.getCode())){
		    AccountEntity data = (AccountEntity) result.getList().get(0);
		    
		    this.accountDepositView.balance = data.getAvlBalance()+"";
		    this.accountDepositView.tv_balance.setText(AmountFormatter.formatTwoDecimals(this.accountDepositView.balance));
		    
		} else {
			Toast.makeText(this.accountDepositView.context,
					"支付密码错误", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 加载余额
	 */
	@Override
	protected ResponseEntity doInBackground(String... arg0) {
		return loadBalance(arg0);
	}
}
