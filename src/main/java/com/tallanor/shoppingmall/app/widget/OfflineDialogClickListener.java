/*
 * Click handler that opens the offline amount dialog and then closes the popup window it was built
 * with.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.View;

/**
 * 显示线下充值金额输入对话框点击监听器
 */
class OfflineDialogClickListener implements View.OnClickListener {
    final RechargePopupWindow popupWindow;

    OfflineDialogClickListener(RechargePopupWindow rechargepopupwindow) {
        popupWindow = rechargepopupwindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.offlineRechargeDialog();
        popupWindow.dismiss();
    }
}
