/*
 * Dialog button handler that only dismisses the dialog it is attached to; the adapter reference it
 * stores is never read here.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(OrderListAdapter owner) {
        this.owner = owner;
    }

    final OrderListAdapter owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
