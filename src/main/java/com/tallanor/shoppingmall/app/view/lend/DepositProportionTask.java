/*
 * Requests the deposit proportion for the view's current loanid on a background thread. On a
 * "true" flag it stores the value in the view's bzjlv and calls refreshMoney. A null response or
 * any other flag only shows a toast, so the earlier proportion stays in place.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.DepositProportion;
import com.tallanor.shoppingmall.app.bean.lend.DepositProportionResponse;

/**
 * 获取保证金比例
 */
class DepositProportionTask extends AsyncTask<String, Void, Object> {

	final LoanMoneyView view;

	DepositProportionTask(LoanMoneyView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected DepositProportionResponse loadDepositProportion(String... params) {
		DepositProportion depositProportion = new DepositProportion();
		// loanid is read from the view on the background thread, so it has to be set before
		// execute; BorrowingStateTask assigns it before asking the view for the proportion.
		depositProportion.setLoanId(view.loanid);// 借款ID
		return LoanService.getDepositProportion(depositProportion);
	}

	/* [渲染线程] 1.展示数据 */
	protected void showDepositProportion(DepositProportionResponse depositPropotionResponse) {
		// [渲染线程] 1.1刷新界面
		if (depositPropotionResponse != null) {
			if (depositPropotionResponse.getFlag().equals("true")) {
				view.bzjlv = depositPropotionResponse.getProportion(); // 保证金比例
				view.refreshMoney();
			} else {
				Toast.makeText(view.context, "获取保证金比例返回false", Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(view.context, "获取保证金比例接口返回空", Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(String... params) {
		return this.loadDepositProportion(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showDepositProportion((DepositProportionResponse) result);
	}
}
