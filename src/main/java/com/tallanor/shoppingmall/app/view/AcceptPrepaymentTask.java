/*
 * Sends an accept-prepayment request for the loan id held by a MyLoanView and reacts to the
 * answer. doInBackground hands off to runInBackground, which builds the request and wraps the
 * service response in a Message. onPostExecute passes that Message to showAcceptResult.
 * onPreExecute shows a loading indicator on the loan view's context, and the result handler
 * dismisses it before doing anything else.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;

import com.tallanor.shoppingmall.app.bean.prepayment.AcceptAppERInstructionRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.AcceptAppERInstructionResponse;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 确认提前还款
 *
 */
class AcceptPrepaymentTask extends MyHttpTask<Void> {
	final MyLoanView loanView;

	AcceptPrepaymentTask(MyLoanView loanView,BaseView view) {
		super(view);
		this.loanView=loanView;
	}

	protected Message runInBackground(Void... arg0) {
		AcceptAppERInstructionRequest request = new AcceptAppERInstructionRequest();
		// loanid is read when the task runs, not when it is constructed, so it takes the view's
		// value at that moment.
		request.setLoanId(loanView.loanid);
		AcceptAppERInstructionResponse response = LoanService.acceptAppERExec(request);

		Message message = new Message();
		message.obj = response;
		return message;
	}

	protected void showAcceptResult(final Message message) {
		DialogUtil.dismissProgress();
		super.onPostExecute(message);
		AcceptAppERInstructionResponse response = (AcceptAppERInstructionResponse) message.obj;
		// A null response gets its own toast. A false flag shows the server's error message, and
		// only a true flag moves on to AccountBook.
		if (response != null) {
			if (!response.isFlag()) {
				DialogUtil.showToast(loanView.context, response.getErrMsg());
			} else {
				DialogUtil.showToast(loanView.context, "确认提前还款成功");
				MiddleManager.getInstance().changeView(AccountBook.class);
			}
		} else {
			DialogUtil.showToast(loanView.context, "提前还款费用明细接口返回null");
		}
	}

	@Override
	protected Message doInBackground(final Void... params) {
		return this.runInBackground(params);
	}

	@Override
	protected void onPostExecute(final Message result) {
		this.showAcceptResult(result);
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(this.loanView.context);
		super.onPreExecute();
	}
}
