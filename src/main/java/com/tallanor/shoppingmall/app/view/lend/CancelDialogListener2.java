/*
 * Dialog click listener that holds a BankLoanApplyView reference; onClick takes no action on
 * either the view or the dialog.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    private final BankLoanApplyView bankLoanView;

    CancelDialogListener2(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
