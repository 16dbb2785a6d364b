/*
 * Fetches early repayment charges for the loan id stored on MyLoanView and then asks the view to
 * query the balance. On success it stores the total and the interest-plus-penalty fee on the view
 * before calling getBalance. A false flag shows the server's error message, and a null response
 * shows an error toast. The loading dialog from onPreExecute is dismissed before the result is
 * examined.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.prepayment.AcceptAppERInstructionRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.AcceptAppERInstructionResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

/**
 * Async task to fetch prepayment fee details.
 */
class PrepayFeeTask extends BaseView.MyHttpTask<Void> {
	final MyLoanView myLoanView;

	PrepayFeeTask(MyLoanView myLoanView, BaseView baseView) {
		super(baseView);
		this.myLoanView = myLoanView;
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(myLoanView.context);
		super.onPreExecute();
	}


	protected Message fetchPrepayFee(Void... params) {
		AcceptAppERInstructionRequest ac = new AcceptAppERInstructionRequest();
		// loanid must already be set on the view, which BorrowingStateTask2 does when it shows the
		// loan state.
		ac.setLoanId(myLoanView.loanid);
		AcceptAppERInstructionResponse acc = LoanService.acceptAppERInstruction(ac);

		Message msg = new Message();
		msg.obj = acc;
		return msg;
	}


	protected void handlePrepayFee(Message msg) {
		DialogUtil.dismissProgress();
		super.onPostExecute(msg);

		AcceptAppERInstructionResponse result = (AcceptAppERInstructionResponse) msg.obj;
		if (result != null) {
			if (!result.isFlag()) {
				DialogUtil.showToast(myLoanView.context, result.getErrMsg());
			} else {
				myLoanView.prepaytotal = result.getTotal();// 提前还款总费用
				myLoanView.prepayfee = result.getInterest() + result.getPenalty();// 提前还款费用（利息加违约金）
				// getBalance is called only after both prepay fields are stored on the view.
				myLoanView.getBalance();
			}
		} else {
			DialogUtil.showToast(myLoanView.context, "提前还款费用明细接口返回null");
		}

	}


	@Override
	protected Message doInBackground(Void... values) {
		return fetchPrepayFee(values);
	}

	@Override
	protected void onPostExecute(Message result) {
		handlePrepayFee(result);
	}
}
