/*
 * Asks the server, in the background, to create an account for the logged-in member. On the UI
 * thread, code "0" hands control back to the owning goods list view's publishGoods. Any other code
 * shows a toast saying the deposit account could not be created. The string arguments passed to
 * execute are ignored.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.AddAccountRequest;
import com.tallanor.shoppingmall.app.config.LegalData;

class AddAccountTask extends AsyncTask<String, Integer, ResponseEntity> {

	final ShangjiaListView view;

	/**
	 * Constructor of AddAccountTask.
	 * @param shangjiaListView
	 */
	AddAccountTask(ShangjiaListView shangjiaListView) {
		view = shangjiaListView;
	}

	/**
	 * Runs on the worker thread and sends a request that carries only the current member's id, so
	 * a user must already be logged in when the task starts.
	 */
	protected ResponseEntity requestAddAccount(String... param) {

		AddAccountRequest aar = new AddAccountRequest();
		aar.setMemberid(LegalData.getCurrentUser().getMemberid());
		return ShopService.addAccount(aar);
	}

	protected void handleResult(ResponseEntity result) {

		// On success publishing restarts on the list view, which forms the second half of the
		// account-then-publish loop.
		if ("0".equals(result.getCode())) {
			view.publishGoods();
		} else {
			Toast.makeText(view.context, "保证金账户创建失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return requestAddAccount(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
}
