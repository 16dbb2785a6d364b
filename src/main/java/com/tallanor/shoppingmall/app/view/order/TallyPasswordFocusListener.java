/*
 * Clears the checkout password field each time it gains focus, so every entry starts empty. Losing
 * focus keeps what was typed.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.view.View;

import cn.passguard.PassGuardEdit;

// 输入密码焦点监听器
class TallyPasswordFocusListener implements View.OnFocusChangeListener {

    final TallyOrderView tallyView;

    private final PassGuardEdit passwordEdit;

    TallyPasswordFocusListener(TallyOrderView tallyView, PassGuardEdit passwordEdit) {
        this.tallyView = tallyView;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.passwordEdit.clear();
        }
    }
}
