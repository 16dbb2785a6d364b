/*
 * Dialog button handler that closes the dialog it is attached to when its button is clicked.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RechargePopupWindow popupWindow;

    CancelDialogListener(RechargePopupWindow rechargepopupwindow) {
        popupWindow = rechargepopupwindow;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
