/*
 * Background task that marks one order as received. It sends an update with status 3 and the
 * current member as buyer, then on the UI thread it toasts success and signals the adapter's
 * handler. On failure it toasts the server's description.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;
import android.os.Message;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.UpdateOrderEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * confirm receipt task
 *
 */
class ConfirmReceiptTask extends AsyncTask<String, Void, Message> {

    ConfirmReceiptTask(OrderListAdapter owner) {
        this.owner = owner;
    }

    final OrderListAdapter owner;

    protected Message confirmReceipt(String... params) {

        UpdateOrderEntity update = new UpdateOrderEntity();
        // params[0] must be the order id; executing with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        update.setOrderid(params[0]);
        update.setStatus(3);
        // A logged-in user is required, since the buyer id is read from the current user.
        update.setBuyerid(LegalData.getCurrentUser().getMemberid());
        ResponseEntity response = OrderApi.updateOrder(update);
        Message msg = new Message();
        msg.obj = response;
        return msg;
    }

    @Override
    protected Message doInBackground(String... params) {

        return confirmReceipt(params);
    }

    protected void handleReceiptResult(Message msg) {

        ResponseEntity response = (ResponseEntity) msg.obj;
        // Comparing on the literal "0" keeps a null response code from throwing; any other code,
        // including null, takes the failure branch.
        if ("0".equals(response.getCode())) {
            DialogUtil.showToast(owner.context, "确认收货成功！");
            Message message = new Message();
            // The message carries no data, so the handler acts on its arrival alone.
            owner.handler.sendMessage(message);
        } else {
            DialogUtil.showToast(owner.context, response.getDesc());
        }
    }


    @Override
    protected void onPostExecute(Message result) {

        handleReceiptResult(result);
    }
}
