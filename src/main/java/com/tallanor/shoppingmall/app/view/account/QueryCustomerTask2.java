/*
 * Asks the server whether the current user, identified by id code, has a bound bank account, and
 * then changes screen. A loading dialog is shown in onPreExecute and closed at the start of
 * onPostExecute. Status "1" leads to WithdrawView, or to HomeView when LegalData.darkMode is set.
 * Status "0" leads to the binding screen, and any other status to an error toast.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 是否绑定银行
 */
class QueryCustomerTask2 extends AsyncTask<String, Void, OrderQueryCustomerResponseEntity> {
	final BindExternalaccountView bindView;
	
	QueryCustomerTask2(BindExternalaccountView view){
		this.bindView = view;
	}
	
	protected OrderQueryCustomerResponseEntity queryCustomerStatus(
			String... params) {

		OrderQueryCustomerRequestEntity queryCustomerRequest = new OrderQueryCustomerRequestEntity();
		queryCustomerRequest.setIdType("0");
		queryCustomerRequest.setIdNumber(LegalData.getCurrentUser().getIdcode());

		OrderQueryCustomerResponseEntity customerResponse = OrderApi.queryExternalAccount(queryCustomerRequest);
		
		return customerResponse;
	}

	@Override
	protected OrderQueryCustomerResponseEntity doInBackground(String... params) {
		return queryCustomerStatus(params);
	}

	protected void onPostExecute(OrderQueryCustomerResponseEntity result) {
		// Dismissing before any branch means every outcome, failure included, removes the loading
		// dialog.
		DialogUtil.dismissProgress();
		if(result==null||result.equals("")){
			Toast.makeText(bindView.context, "是否绑定银行卡查询失败", Toast.LENGTH_SHORT).show();
		} else {
			if ("1".equals(result.getStatus())) {
				if (LegalData.darkMode) {
					MiddleManager.getInstance().changeView(HomeView.class);
				} else {
					Bundle bundle = new Bundle();
					// The whole response is handed to WithdrawView under the key "result".
					bundle.putSerializable("result", result);
					MiddleManager.getInstance().changeView(WithdrawView.class,
							bundle);
				}
			} else if ("0".equals(result.getStatus())) {
				MiddleManager.getInstance().changeView(BindExternalaccountView.class);
			} else {
				Toast.makeText(bindView.context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	protected void onPreExecute() {
		DialogUtil.showLoading(bindView.context);
	}
}
