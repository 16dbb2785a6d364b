/*
 * Sells part of the user's holding in the background and reports the outcome on the WeilibaoView.
 * A status of "0" shows a success toast and reloads the account figures through queryWLBAcct. A
 * null response or any other status shows a toast only.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.WLBProductRequest;
import com.tallanor.shoppingmall.app.bean.account.WLBProductResponse;
import com.tallanor.shoppingmall.app.config.LegalData;

class WlbTransferOutTask extends AsyncTask<String, Void, WLBProductResponse> {
	final WeilibaoView wlbView;

	WlbTransferOutTask(WeilibaoView paramWeilibaoView) {
		this.wlbView = paramWeilibaoView;
	}

	protected WLBProductResponse transferOut(String... params) {
		WLBProductRequest localWLBProductRequest = new WLBProductRequest();
		// The user is identified by id type "0" with the logged-in user's id code.
		localWLBProductRequest.setIdType("0");
		localWLBProductRequest.setIdNumber(LegalData.getCurrentUser()
				.getIdcode());
		// Needs three execute arguments: the amount at index 0, and indices 1 and 2 forwarded
		// unchanged to AccountService.sellWlb; fewer would throw.
		localWLBProductRequest.setAmount(params[0]);
		return AccountService.sellWlb(localWLBProductRequest, params[1], params[2]);
	}

	protected void onTransferResult(WLBProductResponse wlbResult) {
		if ((wlbResult == null) || (wlbResult.equals(""))) {
			Toast.makeText(this.wlbView.context, "\u5fae\u5229\u5b9d\u8f6c\u51fa\u5931\u8d25", Toast.LENGTH_SHORT).show();
		} else if ("0".equals(wlbResult.getStatus())) {
			Toast.makeText(this.wlbView.context, "\u8f6c\u51fa\u6210\u529f", Toast.LENGTH_SHORT).show();
			this.wlbView.queryWLBAcct();
		} else {
			Toast.makeText(this.wlbView.context, wlbResult.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected WLBProductResponse doInBackground(String... params) {
		return transferOut(params);
	}

	@Override
	protected void onPostExecute(WLBProductResponse result) {
		onTransferResult(result);
	}
}
