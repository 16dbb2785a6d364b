package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

/**
 * Button handler that does nothing, for dialog buttons that need no action.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final WithdrawView withdrawView;

    NoOpDialogListener(
            final WithdrawView withdrawView) {
        this.withdrawView = withdrawView;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
