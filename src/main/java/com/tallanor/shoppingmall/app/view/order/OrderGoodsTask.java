/*
 * Fetches the goods lines of an order, passing params[0] to the OrderEntity constructor. On code
 * "0", it binds the returned list to OrderDetails.lvGoods through an OrderItemAdapter and then
 * fits the list's height to its rows. Non-"0" codes leave the list unchanged and show no message.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Message;

import com.tallanor.shoppingmall.app.adapter.OrderItemAdapter;
import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.ListViewUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

import java.util.List;

/**
 * 查询订单商品信息
 */
class OrderGoodsTask extends MyHttpTask<String> {
    final OrderDetails orderDetails;

    OrderGoodsTask(OrderDetails orderDetails, BaseView baseView) {
        super(baseView);
        this.orderDetails = orderDetails;
    }

    protected Message requestOrderGoods(String... params) {
        ResponseEntity responseEntity = OrderApi.getOrderDetail(new OrderEntity(
                params[0]));
        Message msg = new Message();
        msg.obj = responseEntity;
        return msg;
    }

    @SuppressWarnings("unchecked")
    protected void showOrderGoods(Message msg) {
        final ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        if ("0".equals(responseEntity.getCode())) {
            List list = responseEntity.getList();
            // Assumes getList() is non-null whenever the code is "0"; an empty list skips the
            // adapter.
            if (list.size() > 0) {
                OrderItemAdapter adapter = new OrderItemAdapter(
                        list, this.orderDetails.context);
                this.orderDetails.lvGoods.setAdapter(adapter);
                // The height is fitted after the adapter is set, so it reflects the new rows.
                ListViewUtil.fitListViewHeight(this.orderDetails.lvGoods);
            }
        }
    }

    @Override
    protected Message doInBackground(String... params) {
        return requestOrderGoods(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        showOrderGoods(result);
    }
}
