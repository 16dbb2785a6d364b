/*
 * Validates the online recharge amount typed into the dialog. An amount from 100 to 20000
 * inclusive starts the popup's bank-binding check. Each rejection shows a specific toast instead.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.util.DialogUtil;

class OnlineAmountConfirmListener implements DialogInterface.OnClickListener {
    final RechargePopupWindow popupWindow;
    private final EditText amountEdit;

    OnlineAmountConfirmListener(RechargePopupWindow rechargepopupwindow, EditText edittext) {
        popupWindow = rechargepopupwindow;
        amountEdit = edittext;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        String rechargeAmount = amountEdit.getText().toString();
        // Blank text and the exact string "0" take the empty-amount branch.
        if (rechargeAmount.trim().length() > 0 && !"0".equals(rechargeAmount)) {
            double amount;
            try {
                // Non-numeric text such as "12a" ends here with a format toast and no further
                // step.
                amount = Double.valueOf(rechargeAmount);
            } catch (NumberFormatException e) {
                DialogUtil.showToast(popupWindow.context, "请输入正确的金额");
                return;
            }
            // Both bounds are inclusive: 100 and 20000 pass, while 99.99 and 20000.01 are
            // rejected.
            if (amount < 100) {
                DialogUtil.showToast(popupWindow.context, "充值金额不能小于100元");
            } else if (amount > 20000) {
                DialogUtil.showToast(popupWindow.context, "单笔限额2W，充值失败");
            } else {
                // The original text is passed on, not the parsed double, so "100.00" keeps its
                // formatting.
                popupWindow.isBindingOfBank(popupWindow.context, rechargeAmount);
            }

        } else {
            DialogUtil.showToast(popupWindow.context, "金额不能为空");
        }
    }
}
