/*
 * Button handler that only dismisses the clicked dialog and changes no other state.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final AccountDeposit activity;
    CancelDialogListener(AccountDeposit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
