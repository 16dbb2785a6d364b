package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

/**
 * Confirm button of the withdraw notice dialog: the dialog closes and nothing else happens.
 */
class WithdrawNoticeListener implements DialogInterface.OnClickListener {
    final WithdrawView withdrawView;

    WithdrawNoticeListener(
            final WithdrawView withdrawView) {
        this.withdrawView = withdrawView;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
