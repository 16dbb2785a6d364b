/*
 * Sends the cancel request for the details view's order off the UI thread. Back on the UI thread,
 * it either reloads the order's base info or shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CancelOrderTask extends AsyncTask<Void, Integer, ResponseEntity> {
	
	final CancelOrderConfirmListener listener;
	
	CancelOrderTask(CancelOrderConfirmListener confirmListener){
		listener = confirmListener;
	}

	@Override
	protected ResponseEntity doInBackground(Void... params) {
		return fetchCancelOrder(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleCancelOrderResponse(result);
	}
	
	protected ResponseEntity fetchCancelOrder(Void ... params){
		// The order is reached through the confirm listener, then its click listener, then the
		// details view; the id comes from the order object.
		return OrderApi.cancelOrder(listener.listener.details.order.getOrderid());
	}
	
	protected void handleCancelOrderResponse(ResponseEntity entity){
		if ("0".equals(entity.getCode())) {
			// Code "0" is taken as success; the reload uses the details view's orderid field, not
			// the order object's id.
			listener.listener.details.getOrderBaseInfo(listener.listener.details.orderid);
		} else {
			DialogUtil.showToast(listener.listener.details.context, entity.getDesc());
		}
	}
}
