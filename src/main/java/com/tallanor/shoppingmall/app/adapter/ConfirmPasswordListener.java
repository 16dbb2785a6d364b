/*
 * Positive-button handler of the trade-password dialog. It reads the entered password and either
 * starts a background check for one order or, when the password is blank, warns and reopens the
 * dialog.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

class ConfirmPasswordListener implements DialogInterface.OnClickListener {

    ConfirmPasswordListener(OrderListAdapter owner, PassGuardEdit passwordEdit, String orderId, String token) {

        this.owner = owner;
        this.passwordEdit = passwordEdit;
        this.orderKey = orderId;
        this.token = token;
    }

    final OrderListAdapter owner;

    private final PassGuardEdit passwordEdit;
    private final String token;
    private final String orderKey;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // A value made only of spaces counts as empty below, but an untrimmed non-blank value is
        // what gets sent to the check.
        String password = passwordEdit.getOutput1();
        
        if(password.trim().length() > 0 ){
            VerifyPasswordTask task = new VerifyPasswordTask(this, token,orderKey);
            task.execute(password);
        } else {
            Toast.makeText(owner.context, "交易密码不能为空！", Toast.LENGTH_SHORT).show();
            // Reopening the dialog for the same order key lets the user retry without leaving the
            // order list.
            owner.showPasswordDialog(orderKey);
        }
    }
}
