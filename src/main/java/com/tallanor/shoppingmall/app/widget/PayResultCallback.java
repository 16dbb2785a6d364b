/*
 * Payment result callback that posts the result code and first string to the popup's handler as a
 * message, then closes the popup.
 */
package com.tallanor.shoppingmall.app.widget;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;

class PayResultCallback
        implements ITempusCallInfo {

    final RechargeOrderTask task;

    PayResultCallback(RechargeOrderTask task) {
        this.task = task;
    }

    @Override
    public void callInfo(int i, String s, String s1) {
        task.popupWindow.mHandler.obtainMessage(i, s).sendToTarget();
        task.popupWindow.dismiss();
    }
}
