/*
 * Confirm-button handler of the top-up dialog. It reads the password output and the amount, and
 * starts TradePasswordVerifyTask only when both are non-blank and the amount is not the text "0".
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import cn.passguard.PassGuardEdit;

/**
 * 充値ダイアログの確認ボタンのリスナー。
 * 取引パスワードと金額が入力されていれば、パスワードの検証を開始する。
 */
class TransferConfirmListener implements DialogInterface.OnClickListener {
    private final PassGuardEdit passGuardEdit;
    private final EditText amountEdit;
    private final String cipherKey;
    private final Context context;
    final AccountBook accountBook;

    TransferConfirmListener(AccountBook accountBook, PassGuardEdit passGuardEdit, EditText amountEdit,
                            String cipherKey, Context context) {
        this.accountBook = accountBook;
        this.passGuardEdit = passGuardEdit;
        this.amountEdit = amountEdit;
        this.cipherKey = cipherKey;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String passWordEdit = passGuardEdit.getOutput1();
        final String amount = amountEdit.getText().toString();
        if (passWordEdit.trim().length() > 0 && amount.trim().length() > 0) {
            // This is an exact match on the untrimmed text: "0" is skipped, while "0.00" or " 0"
            // go on to verification. Skipped input starts nothing and shows no message.
            if (!"0".equals(amount)) {
                TradePasswordVerifyTask passwordVerifyTask = new TradePasswordVerifyTask(this, cipherKey, amount, context);
                passwordVerifyTask.execute(new String[]{passWordEdit});
            }
        }

    }
}
