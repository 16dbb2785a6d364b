/*
 * Fetches the deposit proportion for the loan held in LoanMoneyActivity.loanTime and shows it as a
 * percentage in payTimeView. A failed flag or a null reply shows a toast instead.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.DepositProportion;
import com.tallanor.shoppingmall.app.bean.lend.DepositProportionResponse;

class DepositProportionTask extends AsyncTask<String, Void, DepositProportionResponse> {

	protected DepositProportionResponse queryDepositProportion(
			final String... userids) {
		DepositProportion loanDepositProportion = new DepositProportion();

		// loanTime is read on the background thread when the task runs, so it holds whatever loan
		// id BorrowingStateTask last stored.
		loanDepositProportion.setLoanId(activity.loanTime);

		return LoanService.getDepositProportion(loanDepositProportion);
	}

	protected void updateDepositProportion(DepositProportionResponse result) {
		if (null != result) {
			// Only the exact string "true" counts as success, and the flag must be non-null
			// because equals is called on it. A proportion of 20 is displayed as "20%".
			if (result.getFlag().equals("true")) {
				activity.payTimeView.setText(result.getProportion() + "%");
			} else {
				Toast.makeText(activity.getApplicationContext(), "获取保证金比例失败",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "获取保证金比例接口返回空",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected DepositProportionResponse doInBackground(final String... arg0) {
		return queryDepositProportion(arg0);
	}

	@Override
	protected void onPostExecute(final DepositProportionResponse result) {
		updateDepositProportion(result);
	}

	DepositProportionTask(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
