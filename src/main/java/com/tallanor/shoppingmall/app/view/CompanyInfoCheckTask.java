/*
 * Asks the server for the current user's company-information record and routes the user according
 * to the requested action. The constructor fixes actionType, and runInBackground wraps the
 * UserApi.checkCompanyInfo result in a Message. handleCompanyInfo reads the first list item's
 * flagtype to choose a toast and a target view, or a call back into mySelfView. Code "-100" clears
 * the session and returns to LoginView, and any other non-zero code toasts the server's
 * description.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckCompanyInfo;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.seller.SellServiceDeal;
import com.tallanor.shoppingmall.app.view.seller.SellerCategoryView;
import com.tallanor.shoppingmall.app.view.seller.SellerServiceManagement;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCompleteCopanyInfoView;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCopanyInfoView;

class CompanyInfoCheckTask extends MyHttpTask<Void> {
	final MySelfView mySelfView;

	/**
	 * Action codes passed in as actionType. Any other value matches no branch, so a successful
	 * check then does nothing beyond dismissing progress.
	 */
	private static final int ACTION_BUY = 0;
	private static final int ACTION_BORROW = 1;
	private static final int ACTION_MYCUSTOM = 2;

	private final int actionType;

	CompanyInfoCheckTask(MySelfView mySelfView,BaseView view, int actionType) {
		super(view);
		this.mySelfView=mySelfView;
		this.actionType = actionType;
	}

	protected Message runInBackground(Void... arg0) {
		ResponseEntity response = UserApi.checkCompanyInfo();
		Message message = new Message();
		message.obj = response;
		return message;
	}

	protected void handleCompanyInfo(Message message) {
		DialogUtil.dismissProgress();
		ResponseEntity response = (ResponseEntity) message.obj;

		if ("0".equals(response.getCode())) {
			// An empty or null list with code "0" falls through with no toast and no view change.
			if (response.getList() != null && response.getList().size() > 0) {
				CheckCompanyInfo item = (CheckCompanyInfo) response.getList()
						.get(0);

				if (actionType == CompanyInfoCheckTask.ACTION_BORROW) {// 我要借款
					// Only flagtype 2 passes the borrow check silently; 0, 1 or any other value
					// sends the user to the full company-info form.
					if (item.getFlagtype() != 2) {
						DialogUtil.showToast(mySelfView.context, "您好，借款需要填写所有的商户信息项");
						MiddleManager.getInstance().changeView(
								UpdateCompleteCopanyInfoView.class);
					}
				} else if (actionType == CompanyInfoCheckTask.ACTION_BUY) {
					if (item.getFlagtype() == 0) {
						// 未填写商户信息时先去注册商户信息
						DialogUtil.showToast(mySelfView.context, "您好，请先注册商户信息");
						MiddleManager.getInstance().changeView(
								UpdateCopanyInfoView.class);
					} else if (mySelfView.tobuy_first) {
						Bundle bundle = new Bundle();
						bundle.putString("merchantsType",
								LegalData.getCurrentUser().getMerchantsType());
						MiddleManager.getInstance().changeView(
								SellServiceDeal.class, bundle);
					} else if (LegalData.getCurrentUser().getMerchantsType().equals("1")) {
						MiddleManager.getInstance().changeView(
								SellerServiceManagement.class);
					} else {
						MiddleManager.getInstance().changeView(
								SellerCategoryView.class);
					}
				} else if (actionType == CompanyInfoCheckTask.ACTION_MYCUSTOM) {
					if (item.getFlagtype() == 0) {
						DialogUtil.showToast(mySelfView.context,
								"您好，请先绑定公司信息！");
						MiddleManager.getInstance().changeView(
								UpdateCopanyInfoView.class);
					} else {
						mySelfView.queryRepresentStatus();// 查询代表状态
					}
				}

			}
		} else {
			if ("-100".equals(response.getCode())) {
				DialogUtil.showToast(mySelfView.context, "登录超时，请重新登录！");
				LoginApi.clearSession();
				MiddleManager.getInstance().changeView(LoginView.class);
			} else {
				DialogUtil.showToast(mySelfView.context, response.getDesc());
			}
		}
		// Runs after every branch, so the base class's post-execute step follows any navigation
		// started above.
		super.onPostExecute(message);
	}

	@Override
	protected Message doInBackground(final Void... params) {
		return this.runInBackground(params);
	}

	@Override
	protected void onPostExecute(final Message result) {
		this.handleCompanyInfo(result);
	}

}
