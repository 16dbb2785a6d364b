/*
 * Background task that fetches one order's base info by id and, on the UI thread, opens the
 * delivery view with it. The goods list of the order the task was built with is copied onto the
 * fetched order before it is placed in the bundle under "order". A non-zero code or an empty
 * result shows the server's description as a toast instead.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.seller.DeliveryView;

/**
 * load delivery order task
 *
 */
class LoadDeliveryOrderTask extends AsyncTask<String, Void, Message> {

    LoadDeliveryOrderTask(OrderListAdapter owner, OrderEntity order) {
        this.owner = owner;
        this.order = order;
    }

    final OrderListAdapter owner;
    private final OrderEntity order;

    protected Message fetchOrder(String... params) {

        // params[0] is the order id passed to execute.
        ResponseEntity response = OrderApi.getOrderBaseInfo(params[0]);
        Message message = new Message();
        message.obj = response;
        return message;
    }

    @Override
    protected Message doInBackground(String... params) {

        return fetchOrder(params);
    }

    protected void openDeliveryView(Message message) {

        ResponseEntity response = (ResponseEntity) message.obj;
        if (response.getCode().equals("0")) {
            // Only the first list entry is used; a null or empty list falls through to the
            // description toast.
            if (response.getList() != null && response.getList().size() >= 1) {
                OrderEntity os = (OrderEntity) response.getList().get(0);
                // The copied list replaces whatever goods the fetched order carried.
                os.setGoodsList(order.getGoodsList());
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", os);
                MiddleManager.getInstance().changeView(DeliveryView.class,bundle);
            } else {
                DialogUtil.showToast(owner.context, response.getDesc());
            }
        } else {
            DialogUtil.showToast(owner.context, response.getDesc());
        }
    }

    @Override
    protected void onPostExecute(Message result) {

        openDeliveryView(result);
    }
}
