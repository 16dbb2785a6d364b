/*
 * Clears the secure password field each time it gains focus, so every new entry starts from an
 * empty field. Losing focus leaves the content as it is.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.view.View;

import cn.passguard.PassGuardEdit;

class TransferPasswordFocusListener implements View.OnFocusChangeListener {
    final AccountDeposit activity;

    private final PassGuardEdit passwordEdit;

    TransferPasswordFocusListener(AccountDeposit activity, PassGuardEdit passwordEdit) {
        this.activity = activity;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.passwordEdit.clear();
        }
    }
}
