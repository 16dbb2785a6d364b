/*
 * Requests the information service agreement for one loan and renders it as HTML in the owning
 * DealInfoServiceView's web view. fetchAgreement builds the request from the view's loanid and
 * affirmAmount with flag "02". showAgreement runs the base onPostExecute first, then loads the
 * returned code as the page. It shows a toast instead when the flag is not "true" or when no
 * response came back.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LoanAgreementRequest;
import com.tallanor.shoppingmall.app.bean.lend.LoanAgreementResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

/**
 * 获取借款协议
 */
class LoanAgreementTask extends MyHttpTask<String> {

	final DealInfoServiceView dealInfoView;

	LoanAgreementTask(DealInfoServiceView dealInfoView, BaseView baseView) {
		super(baseView);
		this.dealInfoView = dealInfoView;
	}

	@Override
	protected Message doInBackground(String... params) {
		return fetchAgreement(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		showAgreement(result);
	}

	/**
	 * The String params are ignored and every input comes from dealInfoView, so its loanid and
	 * affirmAmount must be set before execute is called.
	 */
	protected Message fetchAgreement(String... params) {
		// 02：信息服务协议
		LoanAgreementRequest data = new LoanAgreementRequest();
		data.setFlag("02");
		data.setLoanid(dealInfoView.loanid);
		data.setAffirmAmount(dealInfoView.affirmAmount);//确认金额
		LoanAgreementResponse response = LoanService.getLoanAgreement(data);
		Message message = new Message();
		message.obj = response;
		return message;
	}

	protected void showAgreement(Message message) {
		super.onPostExecute(message);
		LoanAgreementResponse response = (LoanAgreementResponse) message.obj;
		if (response != null) {
			// Only the exact string "true" counts as success; in that case the response's code
			// field is loaded as the HTML body, with the charset given in the MIME type.
			if (response.getFlag().equals("true")) {
				dealInfoView.wv_contents.loadData(response.getCode(),
						"text/html; charset=UTF-8", null);
			} else {
				DialogUtil.showToast(dealInfoView.context,
						"信息服务协议接口返回false");
			}
		} else {
			DialogUtil.showToast(dealInfoView.context, "信息服务协议接口不通");
		}
	}
}
