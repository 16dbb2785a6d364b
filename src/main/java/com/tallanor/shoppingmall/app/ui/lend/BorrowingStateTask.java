/*
 * Looks up the current user's loan state by their id code in the background. It then records the
 * returned loan id on LoanMoneyActivity and sets the status label, the checked amount and the
 * confirm button to match the state. A null reply only raises a toast.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;

class BorrowingStateTask extends AsyncTask<String, Void, BorrowingState> {

	/**
	 * The execute arguments are not read; the paper id always comes from the logged-in user's id
	 * code.
	 */
	protected BorrowingState queryBorrowingState(final String... paperIds) {
		BorrowingState borrowingState = new BorrowingState();

		borrowingState.setPaperId(LegalData.getCurrentUser().getIdcode());

		return LoanService.getBorrowingState(borrowingState);
	}

	protected void updateBorrowingState(BorrowingState result) {
		if (null != result) {
			// loanTime is set before loadCurrentLoan runs, and DepositProportionTask and
			// LoanConfirmTask later read it as the loan id.
			activity.loanTime = result.getLoanid();
			activity.loadCurrentLoan();
			// States 1 and 3 put the borrowing amount in checkAmount and leave the button as it
			// is. States 2, 4, 5 and 6 put status text there and disable confirm. Any other state
			// changes only loanTime.
			if ("1".equals(result.getState())) {
				activity.currentStatus.setText("已放款");
				activity.checkAmount.setText(result.getBorrowing());
			} else if ("2".equals(result.getState())) {
				activity.currentStatus.setText("拒贷");
				activity.checkAmount.setText("拒贷");
				activity.confirmButton.setEnabled(false);
			} else if ("3".equals(result.getState())) {
				activity.currentStatus.setText("审核通过");
				activity.checkAmount.setText(result.getBorrowing());
			} else if ("5".equals(result.getState())) {
				activity.currentStatus.setText("审核中");
				activity.checkAmount.setText("审核中");
				activity.confirmButton.setEnabled(false);
			} else if ("6".equals(result.getState())) {
				activity.currentStatus.setText("没有申请记录");
				activity.checkAmount.setText("没有申请记录");
				activity.confirmButton.setEnabled(false);
			} else if ("4".equals(result.getState())) {
				activity.currentStatus.setText("筹款中");
				activity.checkAmount.setText("筹款中");
				activity.confirmButton.setEnabled(false);
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "获取借款状态接口返回null",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected BorrowingState doInBackground(final String... arg0) {
		return queryBorrowingState(arg0);
	}

	@Override
	protected void onPostExecute(final BorrowingState result) {
		updateBorrowingState(result);
	}

	BorrowingStateTask(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
