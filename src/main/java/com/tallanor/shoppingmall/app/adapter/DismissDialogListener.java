/*
 * Dialog button handler that only dismisses its dialog; the cancel-order listener it is built with
 * is stored but not read here.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(CancelOrderClickListener owner) {
        this.owner = owner;
    }

    final CancelOrderClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
