/*
 * Fetches the account overview on a background thread and shows it on the owning AccountAssetView.
 * doInBackground wraps the AccountService response in a Message. onPostExecute unwraps it and
 * either fills the view's text or toasts the server's message. Data is shown only when both the
 * outer response code and the inner status equal "0".
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountPandectResponse;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class AccountPandectTask extends BaseView.MyHttpTask<Void> {
	final AccountAssetView accountView;

	AccountPandectTask(AccountAssetView view, BaseView paramView) {
		super(paramView);
		this.accountView = view;
	}

	protected Message fetchPandect(Void ... params) {
		ResponseEntity localResponseEntity = AccountService.getAccountPandect();
		Message localMessage=new Message();
		localMessage.obj=localResponseEntity;
		return localMessage;
	}

	protected void handleResult(Message msg) {
		// Calls the base class's onPostExecute directly, because calling this class's override
		// would re-enter handleResult and recurse.
		super.onPostExecute(msg);
		ResponseEntity localResponseEntity=(ResponseEntity) msg.obj;
		if ("0".equals(localResponseEntity.getCode())) {
			AccountPandectResponse pandect=(AccountPandectResponse) localResponseEntity.getObject();
			if (pandect!=null) {
				if ("0".equals(pandect.getStatus())) {
					this.accountView.setTextData(pandect);
				}else{
					DialogUtil.showToast(this.accountView.context, pandect.getErrMsg());
				}
			}
		}else {
			DialogUtil.showToast(this.accountView.context, localResponseEntity.getDesc());
		}
	}

	@Override
	protected Message doInBackground(Void... params) {
		return fetchPandect(params);
	}
	@Override
	protected void onPostExecute(Message result) {
		handleResult(result);
	}
}
