/*
 * Focus handler that wipes the password field each time the field gains focus, so entry always
 * starts from an empty field. Losing focus leaves the content untouched.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.View;

import cn.passguard.PassGuardEdit;

/**
 * 密码输入框焦点监听器，获得焦点时清空输入
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final RechargePopupWindow popupWindow;
    private final PassGuardEdit passwordEdit;

    PasswordFocusListener(RechargePopupWindow rechargepopupwindow, PassGuardEdit passguardedit) {
        popupWindow = rechargepopupwindow;
        passwordEdit = passguardedit;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            passwordEdit.clear();
        }
    }
}
