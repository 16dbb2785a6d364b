/*
 * View click handler that closes the recharge popup window it was constructed with.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.View;

/**
 * 关闭浮动窗口点击监听器
 */
class DismissClickListener implements View.OnClickListener {
    final RechargePopupWindow popupWindow;

    DismissClickListener(RechargePopupWindow rechargepopupwindow) {
        popupWindow = rechargepopupwindow;
    }
    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
