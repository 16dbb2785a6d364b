/*
 * Runs when the cancel-order dialog is confirmed: it starts an OrderCancelTask for the captured
 * order, then closes the dialog.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.bean.order.OrderEntity;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener listener;
    private final OrderEntity order;

    CancelOrderConfirmListener(CancelOrderClickListener cancelOrderClickListener, OrderEntity order) {
        this.listener = cancelOrderClickListener;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The asynchronous task is started before the dismiss, so the cancel request is already
        // under way when the dialog closes.
        new OrderCancelTask(this, order).execute();
        dialog.dismiss();
    }
}
