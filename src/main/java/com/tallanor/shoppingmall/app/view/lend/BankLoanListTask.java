/*
 * Loads the user's bank loan list and, on completion, shows the loan count in the owning
 * BankLoanView and stores the whole response on it. A JSONException or a null model leaves both
 * the label and the stored response unchanged, and no error is shown.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanListResponse;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

import org.json.JSONException;

/**
 * 获取银行贷款列表信息
 *
 */
class BankLoanListTask extends MyHttpTask<Void> {
	
	final BankLoanView loanView;
	
	BankLoanListTask(BankLoanView loanView, BaseView baseView) {
		super(baseView);
		this.loanView = loanView;
	}

	@Override
	protected Message doInBackground(Void... params) {
		return fetchBankLoanList(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		showBankLoanList(result);
	}

	/**
	 * The params are not read; the request takes no arguments.
	 */
	protected Message fetchBankLoanList(Void... params) {
		BankLoanListResponse response = null;
		try {
			response = LoanService.getBankLoanList();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Message message = new Message();
		// obj is null when the service threw, and showBankLoanList then skips all updates.
		message.obj = response;
		
		return message;
	}
	protected void showBankLoanList(Message message) {
		BankLoanListResponse response = (BankLoanListResponse) message.obj;

		if (response != null && response.getModel()!=null) {
				// For example, a model of 3 entries puts 3 into the count text.
				loanView.loanSum.setText("您一共有"+response.getModel().size()+"笔贷款");
				loanView.loanListResponse = response;
		}
	}
}
