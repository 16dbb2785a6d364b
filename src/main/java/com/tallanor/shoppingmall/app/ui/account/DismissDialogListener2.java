/*
 * Button handler that only dismisses the clicked dialog and changes no other state.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final AccountDeposit activity;

    DismissDialogListener2(AccountDeposit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
