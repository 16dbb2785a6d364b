/*
 * Recharge-confirm button handler: reads the PassGuard field's password output and the amount
 * text, and when both are non-blank and the amount is not exactly "0", starts RechargeTask with
 * the password and the trade number given at construction.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.passguard.PassGuardEdit;

class ConfirmRechargeListener implements
        android.content.DialogInterface.OnClickListener {

    final RechargePopupWindow popupWindow;

    private final PassGuardEdit edPass;
    private final EditText      et;
    private final String        out_trade_no;

    ConfirmRechargeListener(RechargePopupWindow popupwindows, PassGuardEdit edPass, EditText et, String out_trade_no) {
        this.popupWindow = popupwindows;
        this.edPass = edPass;
        this.et = et;
        this.out_trade_no = out_trade_no;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pay_password = edPass.getOutput1();
        String cashAmount = et.getText().toString();
        // Only the literal "0" is rejected; an amount such as "00" or "0.0" passes this check.
        if (null != edPass && pay_password.trim().length() > 0 && cashAmount.trim().length() > 0 && !"0".equals(cashAmount)) {
            new RechargeTask(this, out_trade_no, cashAmount).execute(pay_password);
        }
    }
}
