/*
 * Loads an order's base info for the id in params[0] through OrderDetails' MyHttpTask base. On
 * success, the first returned entry becomes orderDetails.order and the screen is built from it
 * with initView. A success with an empty list does nothing, and a failure code shows the server's
 * description.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

/**
 * 查询订单详细信息
 */
class OrderDetailTask extends MyHttpTask<String> {
    final OrderDetails orderDetails;

    OrderDetailTask(OrderDetails orderDetails, BaseView baseView) {
        super(baseView);
        this.orderDetails = orderDetails;
    }

    protected Message requestOrderDetail(String... params) {
        ResponseEntity responseEntity = OrderApi.getOrderBaseInfo(params[0]);
        Message msg = new Message();
        msg.obj = responseEntity;
        return msg;
    }

    protected void showOrderDetail(Message msg) {
        final ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        if (responseEntity.getCode().equals("0")) {
            if (responseEntity.getList() != null
                    && responseEntity.getList().size() >= 1) {
                // The order is kept on OrderDetails as well as passed to initView, so later
                // actions on that screen can read it.
                this.orderDetails.order = (OrderEntity) responseEntity.getList().get(0);
                this.orderDetails.initView(this.orderDetails.order);
            }
        } else {
            DialogUtil.showToast(this.orderDetails.context,
                    responseEntity.getDesc());
        }
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestOrderDetail(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        showOrderDetail(result);
    }
}
