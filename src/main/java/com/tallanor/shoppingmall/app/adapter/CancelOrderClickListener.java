/*
 * Handles a tap on an order's cancel button by showing a confirmation dialog built on the
 * adapter's context. Confirming hands the order to CancelOrderConfirmListener, and the negative
 * button goes to DismissDialogListener.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.tallanor.shoppingmall.app.bean.order.OrderEntity;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final OrderEntity order;

    CancelOrderClickListener(OrderListAdapter adapter, OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(adapter.context).setTitle("提示！").setMessage("确定取消订单？")
                .setPositiveButton("确定", new CancelOrderConfirmListener(this, order))
                .setNegativeButton("取消", new DismissDialogListener(this)).show();

    }

}
