/*
 * When the dialog is confirmed, copies the time from BankLoanApplyView's wheelMain into the
 * sp_working_time text.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

class WorkingTimeConfirmListener implements DialogInterface.OnClickListener {
    private final BankLoanApplyView bankLoanView;

    WorkingTimeConfirmListener(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so any button that uses this listener
        // applies the time.
        bankLoanView.sp_working_time.setText(bankLoanView.wheelMain.getTime());
    }
}
