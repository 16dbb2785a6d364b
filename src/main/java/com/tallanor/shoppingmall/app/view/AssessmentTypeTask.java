/*
 * Fetches the customer's risk questionnaire result and routes the user by it. doInBackground wraps
 * the service response in a Message, and onPostExecute unpacks it on the main thread. When both
 * the call and the questionnaire report "0" and an assessment key is present, the key is parsed
 * into the static LegalData.pageIndex. Zero sends the user to FinancialRisk1 with the flag passed
 * on, and a positive value continues the flow chosen by flag. A failed call shows its description
 * as a toast.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.QueryCustQuestionScoresResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.financial.FinancialRisk1;
import com.tallanor.shoppingmall.app.view.financial.MyhouseholdFinanceView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * Async task to query customer assessment type.
 */
class AssessmentTypeTask extends BaseView.MyHttpTask<Void> {
	final LiCaiView liCaiView;
	/** Financial operation flag: 0=treasure, 1=household */
	private final int flag;

	AssessmentTypeTask(LiCaiView liCaiView, BaseView baseView, int flag) {
		super(baseView);
		this.liCaiView = liCaiView;
		this.flag = flag;
	}


	protected Message fetchAssessmentType(Void... voids) {
		ResponseEntity responseEntity = FinanceService.queryCustQuestionScores();
		Message msg = new Message();
		msg.obj = responseEntity;
		return msg;
	}


	protected void handleAssessmentType(Message msg) {
		ResponseEntity responseEntity = (ResponseEntity) msg.obj;
		String code = responseEntity.getCode();
		if ("0".equals(code)) {
			QueryCustQuestionScoresResponseEntity questionResult =
				(QueryCustQuestionScoresResponseEntity) responseEntity.getObject();
			String status = questionResult.getStatus();
			if ("0".equals(status) && questionResult.getAssessmentTypeKey() != null) {
				try {
					String s = questionResult.getAssessmentTypeKey();
					// A non-numeric key such as "A" makes Integer.valueOf throw before pageIndex
					// is assigned, so the catch leaves it unchanged and no navigation happens.
					LegalData.pageIndex = Integer.valueOf(s);
					if (LegalData.pageIndex == 0) {
						//back to risk answer
						Bundle bundle = new Bundle();
						bundle.putInt("flag", flag);
						MiddleManager.getInstance().changeView(FinancialRisk1.class, bundle);
					} else if (LegalData.pageIndex > 0) {
						// Flag values other than 0 and 1 fall through with no navigation, and so
						// does a negative pageIndex.
						if (this.flag == 0) {
							liCaiView.whetherBought();
						} else if (this.flag == 1) {
							MiddleManager.getInstance().changeView(MyhouseholdFinanceView.class);
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} else {
			DialogUtil.showToast(liCaiView.context, responseEntity.getDesc());
		}
	}


	@Override
	protected Message doInBackground(Void... params) {
		return fetchAssessmentType(params);
	}

	@Override
	protected void onPostExecute(Message msg) {
		handleAssessmentType(msg);
	}
}
