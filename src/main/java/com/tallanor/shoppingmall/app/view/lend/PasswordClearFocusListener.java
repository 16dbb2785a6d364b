/*
 * Clears the PassGuardEdit trade-password field each time it gains focus, so returning to it
 * starts from empty input. Losing focus leaves the content as it is.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;

import cn.passguard.PassGuardEdit;

/**
 * 清空交易密码焦点监听器
 */
class PasswordClearFocusListener implements View.OnFocusChangeListener {
    private final PassGuardEdit passwordEdit;
    final DealInfoServiceView dealInfoView;

    PasswordClearFocusListener(DealInfoServiceView view, PassGuardEdit passwordEdit) {
        dealInfoView = view;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            passwordEdit.clear();
        }
    }
}
