/*
 * Validates the password and amount typed into a dialog. When both pass, it starts a WithdrawTask,
 * which checks the password for targetId and then requests the transfer.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final AccountDeposit activity;
    private final PassGuardEdit passwordEdit;
    private final EditText amountEdit;
    private final String targetId;

    WithdrawConfirmListener(AccountDeposit activity, PassGuardEdit passwordEdit, EditText amountEdit, String targetId) {
        this.activity = activity;
        this.passwordEdit = passwordEdit;
        this.amountEdit = amountEdit;
        this.targetId = targetId;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value from getOutput1 becomes the single string parameter passed to WithdrawTask.
        String password = this.passwordEdit.getOutput1();
        String amount = this.amountEdit.getText().toString();
        // Check the entering data
        if (password.trim().length() <= 0 || amount.trim().length() <= 0
                || "0".equals(amount)) {
            Toast.makeText(this.activity, "金额不能为0并且金额和交易密码不能为空！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Check the entering password
        new WithdrawTask(this, this.targetId, amount)
            .execute(new String[]{password});
    }
}
