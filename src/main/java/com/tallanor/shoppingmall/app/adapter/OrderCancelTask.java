/*
 * Background task that cancels the order it was built with. On the UI thread it then signals the
 * order adapter's handler on success, or toasts the server's description otherwise.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class OrderCancelTask extends AsyncTask<Void, Void, ResponseEntity> {

	OrderCancelTask(CancelOrderConfirmListener owner, OrderEntity order) {
		this.owner = owner;
		this.order = order;
	}

	final CancelOrderConfirmListener owner;
    private final OrderEntity order;

    protected ResponseEntity cancelOrder(Void... v) {
        // The varargs are ignored; the order id comes from the order given to the constructor.
        return OrderApi.cancelOrder(order.getOrderid());
    }

    @Override
    protected ResponseEntity doInBackground(Void... p1) {

        return cancelOrder(p1);
    }

    protected void handleCancelResult(ResponseEntity resp) {

        if ("0".equals(resp.getCode())){
        	Message msg = new Message();
        	// The adapter is reached through owner.listener.adapter, and the empty message signals
        	// by its arrival alone.
        	owner.listener.adapter.handler.sendMessage(msg);
        } else {
            DialogUtil.showToast(owner.listener.adapter.context, resp.getDesc());
        }
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {

        handleCancelResult(result);
    }
}
