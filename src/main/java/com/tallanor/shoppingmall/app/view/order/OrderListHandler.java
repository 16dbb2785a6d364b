/*
 * Whatever message arrives, the handler reloads the order list view by calling getOrderByBuyId
 * with 1 on the handler's thread.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Handler;
import android.os.Message;

class OrderListHandler extends Handler {
	
	final BuyOrderList orderList;
	
	OrderListHandler(BuyOrderList buyOrderList){
		orderList = buyOrderList;
	}

	@Override
	public void handleMessage(Message msg) {
			orderList.getOrderByBuyId(1);
	}
}
