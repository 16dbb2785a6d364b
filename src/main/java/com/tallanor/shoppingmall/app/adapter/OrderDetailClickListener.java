/*
 * Click handler that opens the order details view for one order, passing its id and the adapter's
 * sellerMode flag.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.Bundle;
import android.view.View;

import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.order.OrderDetails;

class OrderDetailClickListener implements View.OnClickListener {

    OrderDetailClickListener(OrderListAdapter owner, OrderEntity order) {
        this.owner = owner;
        this.order = order;
    }

    final OrderListAdapter owner;

    private final OrderEntity order;

    @Override
    public void onClick(View v) {
    	Bundle bundle = new Bundle();
    	bundle.putString("orderid", order.getOrderid());
    	// sellerMode is passed under the key "isBuy", so that key is what the details view must
    	// look up.
    	bundle.putBoolean("isBuy", owner.sellerMode);
    	MiddleManager.getInstance().changeView(OrderDetails.class, bundle);

    }

}
