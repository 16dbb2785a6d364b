/*
 * Confirm-button handler for the offline recharge amount dialog. It reads the entered text and
 * passes it to the popup's offline recharge step, or shows an empty-amount toast.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.util.DialogUtil;

/***
 * 线下充值金额确认点击监听器
 */
class OfflineAmountConfirmListener implements DialogInterface.OnClickListener {
    final RechargePopupWindow popupWindow;
    private final EditText amountEdit;

    OfflineAmountConfirmListener(RechargePopupWindow rechargepopupwindow, EditText edittext) {
        popupWindow = rechargepopupwindow;
        amountEdit = edittext;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        String rechargeAmount = amountEdit.getText().toString();
        // This rejects blank input and the exact string "0". Text such as "0.0" passes, and the
        // untrimmed text is what gets forwarded.
        if (rechargeAmount.trim().length() > 0 && !"0".equals(rechargeAmount)) {
            popupWindow.isOfflineRecharge(rechargeAmount);
        } else {
            DialogUtil.showToast(popupWindow.context, "金额不能为空");
        }
    }
}
