/*
 * Dialog button handler on the recharge popup that closes the dialog without starting any recharge
 * request or touching the popup.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;

class CancelRechargeListener implements
        android.content.DialogInterface.OnClickListener {

    final RechargePopupWindow popupWindow;

    CancelRechargeListener(RechargePopupWindow popupwindows) {
        this.popupWindow = popupwindows;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
