/*
 * Sends an order update in the background: the order id from params[0], a fixed status of 3, and
 * the current member as buyer. On code "0", it shows a success toast and reloads the order's base
 * info through OrderDetails so the screen reflects the change. Otherwise it shows the server's
 * description.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.AsyncTask;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.UpdateOrderEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 更新订单状态
 */
class UpdateOrderStatusTask extends AsyncTask<String, Object, Message> {
    final OrderDetails orderDetails;

    /**
     * Id used for the reload after success. Callers should pass the same id as params[0], because
     * the update itself uses that parameter.
     */
    private final String orderId;

    UpdateOrderStatusTask(OrderDetails orderDetails, String orderId) {
        this.orderDetails = orderDetails;
        this.orderId = orderId;
    }

    protected Message updateOrderStatus(String... params) {
        UpdateOrderEntity orderEntity = new UpdateOrderEntity();
        orderEntity.setOrderid(params[0]);
        // The status value is fixed; this task sends no other status.
        orderEntity.setStatus(3);
        orderEntity.setBuyerid(LegalData.getCurrentUser().getMemberid());

        ResponseEntity responseEntity = OrderApi.updateOrder(orderEntity);
        Message msg = new Message();
        msg.obj = responseEntity;
        return msg;
    }

    protected void handleUpdateResult(Message msg) {
        ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        if ("0".equals(responseEntity.getCode())) {
            DialogUtil.showToast(this.orderDetails.context,
                    "确认收货成功！");
            // The base info is reloaded only on success; a failed update leaves the screen as it
            // was.
            this.orderDetails.getOrderBaseInfo(this.orderId);
        } else {
            DialogUtil.showToast(this.orderDetails.context,
                    responseEntity.getDesc());
        }
    }

    @Override
    protected Message doInBackground(String... params) {
        return updateOrderStatus(params);
    }

    @Override
    protected void onPostExecute(Message msg) {
        handleUpdateResult(msg);
    }
}
