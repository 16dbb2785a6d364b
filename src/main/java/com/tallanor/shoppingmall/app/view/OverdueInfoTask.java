/*
 * Fetches the overdue-fee breakdown for loanView.loanid and displays it. doInBackground delegates
 * to runInBackground, which sends the request and wraps the response in a Message, and
 * onPostExecute passes that Message to showOverdueResult. onPreExecute shows a loading indicator,
 * which showOverdueResult dismisses first.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;
import android.util.Log;

import com.tallanor.shoppingmall.app.bean.prepayment.OverdueInstructionRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.OverdueInstructionResponse;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

/**
 * 逾期费用明细查询
 *
 */
class OverdueInfoTask extends MyHttpTask<Void> {
	final MyLoanView loanView;
	OverdueInfoTask(MyLoanView loanView,BaseView view) {
		super(view);
		this.loanView=loanView;
	}

	protected Message runInBackground(Void... voids) {
		OverdueInstructionRequest request = new OverdueInstructionRequest();
		request.setLoanId(loanView.loanid);
		OverdueInstructionResponse response = LoanService
				.acceptOverdueInstruction(request);

		Message message = new Message();
		message.obj = response;
		return message;
	}
	
	@Override
	protected Message doInBackground(final Void... params) {
		return this.runInBackground(params);
	}

	@Override
	protected void onPostExecute(final Message result) {
		this.showOverdueResult(result);
	}

	protected void showOverdueResult(Message message) {
		DialogUtil.dismissProgress();
		super.onPostExecute(message);
		OverdueInstructionResponse response = (OverdueInstructionResponse) message.obj;
		// A null response and a false flag each end in a toast. Neither touches the loanView
		// overdue fields, so those keep their earlier values.
		if (response != null) {
			if (!response.isFlag()) {
				DialogUtil.showToast(loanView.context, response.getErrMsg());
			} else {
				// The four values are written to loanView before showOverdueInfoDialog is called,
				// so anything that dialog reads from these fields is already current.
				loanView.overduetotal=response.getTotal();
				loanView.overduefee=response.getFee();
				loanView.overduePenalty=response.getPenalty();
				loanView.overduedate=response.getStartDate();
				Log.i("dialog", "------------");								
				loanView.showOverdueInfoDialog(loanView.context);
				
			}
		} else {
			DialogUtil.showToast(loanView.context, "逾期费用明细接口返回null");
		}
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(this.loanView.context);
		super.onPreExecute();
	}
}
