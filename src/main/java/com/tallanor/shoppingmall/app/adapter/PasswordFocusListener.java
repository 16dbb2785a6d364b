/*
 * Focus listener that clears the secure password field whenever it gains focus, so each entry
 * starts empty; losing focus leaves the field unchanged.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;

import cn.passguard.PassGuardEdit;

class PasswordFocusListener implements View.OnFocusChangeListener {

    PasswordFocusListener(OrderListAdapter owner, PassGuardEdit passwordEdit) {
        this.owner = owner;
        this.passwordEdit = passwordEdit;
    }

    final OrderListAdapter owner;

    private final PassGuardEdit passwordEdit;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            passwordEdit.clear();
        }
    }
}
