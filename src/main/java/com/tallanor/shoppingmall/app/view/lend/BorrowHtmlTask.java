/*
 * Loads the loan agreement HTML on a background thread and renders it in the agreement screen's
 * WebView. onPreExecute shows a loading dialog, and doInBackground passes the first request to the
 * finance service. onPostExecute dismisses the dialog before branching on the response code. Code
 * "0" with flag "true" loads the HTML, "-100" clears the session and returns to login, and any
 * other code shows the description in a toast.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowHtmlRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowHtmlResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 获取借款协议内容（理财借款协议）
 */
class BorrowHtmlTask extends AsyncTask<GetBorrowHtmlRequest, Void, Object> {

	final LookLoandealView view;

	BorrowHtmlTask(LookLoandealView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected ResponseEntity loadBorrowHtml(GetBorrowHtmlRequest... params) {
		// Only the first request is used, so execute must be called with at least one argument.
		return FinanceService.getBorrowServiceHtml(params[0]);
	}

	/* [渲染线程] 1.展示数据 */
	protected void showBorrowHtml(ResponseEntity params) {
		DialogUtil.dismissProgress();
		if (("0").equals(params.getCode())) {
			GetBorrowHtmlResponse response = (GetBorrowHtmlResponse) params.getObject();
			if (response.getFlag().equals("true")) {
				view.wv_content.loadData(response.getHtmlStr(), "text/html; charset=UTF-8", null);
			} else {
				Toast.makeText(view.context, "获取借款协议内容（理财接口）返回false", Toast.LENGTH_SHORT).show();
			}
		} else if (params.getCode().equalsIgnoreCase("-100")) {
			DialogUtil.showAlert(view.context, params.getDesc());
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			Toast.makeText(view.context, params.getDesc(), Toast.LENGTH_SHORT).show(); // 提示
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(GetBorrowHtmlRequest... params) {
		return this.loadBorrowHtml(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showBorrowHtml((ResponseEntity) result);
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(view.context);
	}
}
