/*
 * Any message posted here, whatever its what code, reloads the seller's order list by calling
 * getSalerOrderList with 1.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Handler;
import android.os.Message;

class SellOrderListHandler extends Handler {

    final SellOrderList sellOrderList;

    SellOrderListHandler(SellOrderList sellOrderList) {
        this.sellOrderList = sellOrderList;
    }

    @Override
    public void handleMessage(Message msg) {
        this.sellOrderList.getSalerOrderList(1);
    }
}
