/*
 * Fetches the HTML text of an investment agreement and loads it into the MyFinancialAgreementView
 * WebView. The worker thread wraps the service response in a Message, and the UI-thread handler
 * unpacks it and either loads the HTML or shows a toast.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.InvestmentAgreement;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class AgreementTask extends BaseView.MyHttpTask<String> {
	final MyFinancialAgreementView view;

	AgreementTask(MyFinancialAgreementView mView, BaseView view) {
		super(view);
		this.view = mView;
	}

	/**
	 * Needs at least three params, which are passed on in order; with fewer, the array access
	 * throws on the worker thread.
	 */
	protected Message fetchAgreement(String... params) {

		ResponseEntity entity = FinanceService
				.getInvestServiceHtml(params[0],
						params[1], params[2]);
		Message msg = new Message();
		msg.obj = entity;
		return msg;
	}

	protected void handleAgreement(Message result) {
		// The base MyHttpTask.onPostExecute is called explicitly because this override replaces
		// it, so that handling runs before the result is read.
		super.onPostExecute(result);
		ResponseEntity responseEntity = (ResponseEntity) result.obj;
		if ("0".equals(responseEntity.getCode())) {
			final InvestmentAgreement ia = (InvestmentAgreement) responseEntity
					.getObject();

			// A "0" code with a false flag still counts as a failure and shows the fixed failure
			// toast.
			if (ia.getFlag()) {
				// The charset is given in the MIME type, and the encoding argument is null, so the
				// data is not treated as base64.
				view.wv.loadData(ia.getHtmlStr(), "text/html; charset=UTF-8",
						null);
			}

			else {
				DialogUtil.showToast(view.context, "查看协议失败，请稍后再试！");
			}
		} else {
			DialogUtil.showToast(view.context, responseEntity.getDesc());
		}
	}

	@Override
	protected Message doInBackground(String... params) {
		return fetchAgreement(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		handleAgreement(result);
	}
}
