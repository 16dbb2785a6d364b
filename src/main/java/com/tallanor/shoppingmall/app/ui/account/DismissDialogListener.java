/*
 * Cancel-button handler for the top-up dialog that only dismisses the dialog; nothing is sent and
 * the account book stays as it is.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.DialogInterface;

// ダイアログを閉じるリスナー
class DismissDialogListener implements DialogInterface.OnClickListener {
    final AccountBook accountBook;

    DismissDialogListener(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
