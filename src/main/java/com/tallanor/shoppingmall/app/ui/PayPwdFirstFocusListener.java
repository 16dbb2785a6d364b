/*
 * Clears the activity's newPasswordEdit each time the view it is attached to gains focus; losing
 * focus leaves the field alone.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class PayPwdFirstFocusListener implements View.OnFocusChangeListener {

    final SetUserPaypwdActivity activity;

    PayPwdFirstFocusListener(SetUserPaypwdActivity paSetUserPaypwdActivity){
        this.activity = paSetUserPaypwdActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.newPasswordEdit.clear();
        }
    }
}
