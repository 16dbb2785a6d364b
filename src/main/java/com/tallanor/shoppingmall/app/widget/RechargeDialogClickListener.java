/*
 * Click handler that opens the recharge amount dialog through rechargeDialog1, then closes the
 * popup window it was built with.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.View;

/**
 * 显示充值金额输入对话框点击监听器
 */
class RechargeDialogClickListener implements View.OnClickListener {
    final RechargePopupWindow popupWindow;

    RechargeDialogClickListener(RechargePopupWindow rechargepopupwindow) {
        popupWindow = rechargepopupwindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.rechargeDialog1();
        popupWindow.dismiss();
    }
}
