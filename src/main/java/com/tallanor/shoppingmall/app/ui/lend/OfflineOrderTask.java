/*
 * Creates an offline recharge order for the entered amount in the background. It then either shows
 * the returned code and switches the middle view to OfflineView with that code, or shows the
 * server's error message.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.order.OrderOfflineResultEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.account.OfflineView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class OfflineOrderTask extends AsyncTask<String, Void, OrderOfflineResultEntity> {

	protected OrderOfflineResultEntity queryOfflineOrder(final String... amount) {
		// Only the first argument, the amount text from RechargeDialogClickListener, is sent.
		return AccountService.createOfflineOrder(amount[0]);
	}

	protected void handleOfflineOrderResult(
			OrderOfflineResultEntity orderOfflineResultEntity) {
		// The result must be non-null because getStatus is called on it directly. Status "0" is
		// success; anything else shows getErrMsg.
		if ("0".equals(orderOfflineResultEntity.getStatus())) {
			DialogUtil.showToast(context, orderOfflineResultEntity.getCode());

			Bundle data = new Bundle();
			// The code goes into the bundle under "code", for OfflineView to receive through
			// MiddleManager.
			data.putString("code", orderOfflineResultEntity.getCode());

			MiddleManager.getInstance().changeView(OfflineView.class, data);
		} else {
			DialogUtil.showToast(context, orderOfflineResultEntity.getErrMsg());
		}
	}

	@Override
	protected OrderOfflineResultEntity doInBackground(final String... arg0) {
		return queryOfflineOrder(arg0);
	}

	@Override
	protected void onPostExecute(final OrderOfflineResultEntity result) {
		handleOfflineOrderResult(result);
	}

	OfflineOrderTask(final RechargeDialogClickListener dialogListener,
			final Context context) {
		super();
		this.dialogListener = dialogListener;
		this.context = context;

	}

	final RechargeDialogClickListener dialogListener;
	private final Context context;
}
