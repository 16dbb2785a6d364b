/*
 * Handles the action button on an order row. In sellerMode it has the adapter show the trading
 * password dialog for the order id; otherwise it has the adapter load the order for delivery.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;

import com.tallanor.shoppingmall.app.bean.order.OrderEntity;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final OrderEntity order;

    OrderItemClickListener(OrderListAdapter orderListAdapter, OrderEntity order) {
        this.adapter = orderListAdapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The mode is read from the adapter at click time, not captured when the row was built.
        if (adapter.sellerMode) {
            adapter.showPasswordDialog(this.order.getOrderid());
        } else {
            adapter.prepareOrder(this.order);
        }
    }
}
