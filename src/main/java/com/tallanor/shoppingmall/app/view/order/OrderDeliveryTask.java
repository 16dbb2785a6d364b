/*
 * Fetches an order's base info for the id in params[0] and then opens the delivery screen. On
 * success, the first returned order gets the goods list of the order already held by this task. It
 * is then put in a Bundle and passed to DeliveryView through MiddleManager. A failure code, or a
 * success with an empty list, shows the server's description instead.
 */
package com.tallanor.shoppingmall.app.view.order;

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
 * 跳转到发货页面
 */
class OrderDeliveryTask extends AsyncTask<String, Object, Message> {
    final OrderDetails orderDetails;

    /**
     * Order whose goods list is copied onto the freshly fetched entity before navigation.
     */
    private final OrderEntity order;

    OrderDeliveryTask(OrderDetails orderDetails, OrderEntity order) {
        this.orderDetails = orderDetails;
        this.order = order;
    }

    protected Message requestOrderForDelivery(String... params) {
        ResponseEntity responseEntity = OrderApi.getOrderBaseInfo(params[0]);
        Message msg = new Message();
        msg.obj = responseEntity;
        return msg;
    }

    protected void handleOrderForDelivery(Message msg) {
        final ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        if (responseEntity.getCode().equals("0")) {
            if (responseEntity.getList() != null
                    && responseEntity.getList().size() >= 1) {
                OrderEntity orderEntity = (OrderEntity) responseEntity.getList().get(0);
                // The fetched entity is a separate object, so the goods list is carried over from
                // the order given to the constructor.
                orderEntity.setGoodsList(this.order.getGoodsList());

                Bundle bundle = new Bundle();
                // The order is stored as a Serializable under the key "order", and the receiving
                // view gets it only by that key.
                bundle.putSerializable("order", orderEntity);
                MiddleManager.getInstance().changeView(
                        DeliveryView.class, bundle);
            } else {
                DialogUtil.showToast(this.orderDetails.context,
                        responseEntity.getDesc());
            }
        } else {
            DialogUtil.showToast(this.orderDetails.context,
                    responseEntity.getDesc());
        }
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestOrderForDelivery(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleOrderForDelivery(msg);
    }
}
