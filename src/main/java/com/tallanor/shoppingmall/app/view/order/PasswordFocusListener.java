/*
 * Clears the password field each time it gains focus, so every entry starts empty. Losing focus
 * leaves the typed value as it is.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.view.View;

import cn.passguard.PassGuardEdit;

//输入密码焦点监听器
class PasswordFocusListener implements View.OnFocusChangeListener {
    final OrderDetails orderDetails;

    private final PassGuardEdit passwordEdit;

    PasswordFocusListener(OrderDetails orderDetails, PassGuardEdit passwordEdit) {
        this.orderDetails = orderDetails;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.passwordEdit.clear();
        }
    }
}
