/*
 * Focus listener for the top-up password field. Each time the field gains focus its content is
 * cleared, so a password must be retyped whole after leaving the field.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.view.View;

import cn.passguard.PassGuardEdit;

/**
 * PassGuardEdit がフォーカスを得たときに入力内容を消去するリスナー。
 */
class PassGuardFocusClearListener implements View.OnFocusChangeListener {
    private final PassGuardEdit passGuardEdit;
    final AccountBook accountBook;

    PassGuardFocusClearListener(AccountBook accountBook, PassGuardEdit passGuardEdit) {
        this.accountBook = accountBook;
        this.passGuardEdit = passGuardEdit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            passGuardEdit.clear();
        }
    }
}
