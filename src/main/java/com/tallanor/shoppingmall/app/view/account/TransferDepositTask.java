/*
 * Sends one transfer request built by the caller and reports the outcome on AccountDepositView.
 * doInBackground passes the first TransferEntity argument to AccountService.transfer. onPreExecute
 * shows a loading dialog; onPostExecute dismisses it, then reacts to the response code.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.core.AsyncTask;

/**
 * 转账交易异步任务，不直接对外，在AccountDepositView内使用
 */
class TransferDepositTask extends
		AsyncTask<TransferEntity, Integer, ResponseEntity> {
	final AccountDepositView accountDepositView;

	TransferDepositTask(final AccountDepositView accountDepositView) {

		this.accountDepositView = accountDepositView;
	}

	/**
	 * 转账
	 */
	protected ResponseEntity transferDeposit(final TransferEntity... args) {
		return AccountService.transfer(args[0]);
	}

	/**
	 * 显示转账后的余额及最新的交易记录
	 */
	@Override
	protected void onPostExecute(final ResponseEntity result) {
		DialogUtil.dismissProgress();
		// Code 0 reloads the view through initData so the balances and records reflect the
		// transfer, then shows the description of the first list entry in a toast.
		if ("0".equals(result.getCode())) {
			TransferEntity acd = (TransferEntity) result.getList().get(0);
			this.accountDepositView.initData();
			Toast.makeText(this.accountDepositView.context, acd.getDesc(), Toast.LENGTH_SHORT).show();
		}  else if("-100".equals(result.getCode())){
			DialogUtil.showToast(this.accountDepositView.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			Toast.makeText(this.accountDepositView.context, result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 转账交易
	 */
	@Override
	protected ResponseEntity doInBackground(
			final TransferEntity... arg0) {
		return transferDeposit(arg0);
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(this.accountDepositView.context);
	}

}
