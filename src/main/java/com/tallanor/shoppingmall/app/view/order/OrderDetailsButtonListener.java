package com.tallanor.shoppingmall.app.view.order;

import android.view.View;

class OrderDetailsButtonListener implements View.OnClickListener {
	
	final OrderDetails details;
	
	OrderDetailsButtonListener(OrderDetails details2){
		details = details2;
	}

	/**
	 * With isBuy set, opens the password dialog for the order id; otherwise it loads the order for shipping
	 * with the order.
	 */
	@Override
	public void onClick(View v) {
		if (details.isBuy) {
			details.showPwdDialog(details.order.getOrderid());
		} else {
			details.getOrderBaseInfo(details.order);
		}
	}
}
