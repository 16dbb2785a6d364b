/*
 * Handler for the recharge popup that shows each message's obj, cast to String, as an order status
 * message in the popup's context; the message's what value does not change the text shown.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.Handler;
import android.os.Message;

import com.tallanor.shoppingmall.app.util.DialogUtil;

class RechargeHandler extends Handler {

    final RechargePopupWindow popupWindow;


    RechargeHandler(RechargePopupWindow popupwindows) {
        this.popupWindow = popupwindows;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        DialogUtil.showMessage(popupWindow.context,
                "订单状态：" + (String) msg.obj);
        switch (what) {
            case 0:

                break;
            case 1:

                break;
        }
    }

}
