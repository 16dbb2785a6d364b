/*
 * Asks the account service whether the current user has bought the product, identified by ID code
 * with ID type "0", and opens a view based on the answer. onPreExecute shows a loading dialog. The
 * handler re-enables ll_weilibao and dismisses the dialog. It then opens WeilibaoView for status
 * "1" and DealOfWeilibaoView for status "0". Any other status toasts the error message, and a null
 * response toasts a failure message.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.WhetherBoughtRequest;
import com.tallanor.shoppingmall.app.bean.account.WhetherBoughtResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.account.DealOfWeilibaoView;
import com.tallanor.shoppingmall.app.view.account.WeilibaoView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * Async task to query whether bought (treasure) before navigating.
 */
class WhetherBoughtTask2 extends AsyncTask<String, Void, WhetherBoughtResponse> {
	final LiCaiView liCaiView;

	WhetherBoughtTask2(LiCaiView liCaiView) {
		this.liCaiView = liCaiView;
	}


	protected WhetherBoughtResponse queryWhetherBought(String... params) {
		WhetherBoughtRequest request = new WhetherBoughtRequest();
		request.setIdType("0");
		request.setIdNumber(LegalData.getCurrentUser().getIdcode());
		return AccountService.queryWhetherBought(request);
	}


	protected void handleWhetherBought(WhetherBoughtResponse result) {
		// ll_weilibao is enabled again before any branch, so this happens on every outcome,
		// including a null response.
		liCaiView.ll_weilibao.setEnabled(true);
		DialogUtil.dismissProgress();
		if (result != null && !result.equals("")) {
			if ("1".equals(result.getStatus())) {
				MiddleManager.getInstance().changeView(WeilibaoView.class);
			} else if ("0".equals(result.getStatus())) {
				MiddleManager.getInstance().changeView(DealOfWeilibaoView.class);
			} else {
				Toast.makeText(liCaiView.context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(liCaiView.context, "查询是否购买微利宝失败", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected WhetherBoughtResponse doInBackground(String... params) {
		// The params are not read; the request is built only from the current user in LegalData.
		return queryWhetherBought(params);
	}

	@Override
	protected void onPostExecute(WhetherBoughtResponse whetherBoughtResponse) {
		handleWhetherBought(whetherBoughtResponse);
	}


	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(liCaiView.context);
	}
}
