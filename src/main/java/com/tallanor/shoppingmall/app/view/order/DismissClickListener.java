/*
 * Dialog button listener that closes the dialog whose button was pressed and does nothing else.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final OrderDetails orderDetails;

    DismissClickListener(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
