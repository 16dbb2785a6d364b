/*
 * Checks whether the current user has an external account linked before a withdrawal. onPreExecute
 * shows DialogUtil's loading dialog, and the background step sends id type "0" with the user's id
 * code to OrderApi.queryExternalAccount. On the UI thread, handleResult dismisses the dialog and
 * routes by status. Status "1" opens WithdrawView with the response in a Bundle under "result",
 * status "0" opens BindExternalaccountView, and anything else toasts the server's error message. A
 * null response toasts a query-failure message.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.account.BindExternalaccountView;
import com.tallanor.shoppingmall.app.view.account.WithdrawView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 提现查询异步任务
 */
class WithdrawQueryTask extends AsyncTask<String, Void, OrderQueryCustomerResponseEntity> {

	/**
	 * Used for the loading dialog and toasts, so it must be a context able to show a dialog.
	 */
	private final Context appContext;

	WithdrawQueryTask(Context context) {
		appContext = context;
	}

	@Override
	protected OrderQueryCustomerResponseEntity doInBackground(String... args) {
		// The argument array is passed along but not read by queryCustomer.
		return queryCustomer(args);
	}

	protected OrderQueryCustomerResponseEntity queryCustomer(String... args) {
		OrderQueryCustomerRequestEntity request = new OrderQueryCustomerRequestEntity();
		request.setIdType("0");
		// LegalData.getCurrentUser() must return a user here; a null user would throw on the
		// background thread.
		request.setIdNumber(LegalData.getCurrentUser().getIdcode());
		return OrderApi.queryExternalAccount(request);
	}

	@Override
	protected void onPostExecute(OrderQueryCustomerResponseEntity result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(appContext);
	}

	protected void handleResult(OrderQueryCustomerResponseEntity response) {
		// The dialog is dismissed before any branch, so it never stays open whatever the response.
		DialogUtil.dismissProgress();
		if (response == null || response.equals("")) {
			Toast.makeText(appContext, "是否绑定银行卡查询失败", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if ("1".equals(response.getStatus())) {
			Bundle bundle = new Bundle();
			// Stored under the key "result" for WithdrawView to read from its Bundle.
			bundle.putSerializable("result", response);
			MiddleManager.getInstance().changeView(WithdrawView.class, bundle);
		} else if ("0".equals(response.getStatus())) {
			MiddleManager.getInstance().changeView(
					BindExternalaccountView.class);
		} else {
			Toast.makeText(appContext, response.getErrMsg(), Toast.LENGTH_SHORT)
					.show();
		}
	}

}
