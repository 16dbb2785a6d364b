/*
 * Answers a dialog button click with no action of its own, keeping the WeilibaoView passed to its
 * constructor.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final WeilibaoView weilibaoView;

    CancelClickListener(final WeilibaoView weilibaoView) {
        this.weilibaoView = weilibaoView;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
