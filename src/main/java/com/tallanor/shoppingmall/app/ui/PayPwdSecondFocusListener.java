/*
 * Clears confirmPasswordEdit each time the view it is attached to gains focus, so the confirmation
 * is typed again in full; losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class PayPwdSecondFocusListener implements View.OnFocusChangeListener {

    final SetUserPaypwdActivity activity;

    PayPwdSecondFocusListener(SetUserPaypwdActivity paSetUserPaypwdActivity){
        this.activity = paSetUserPaypwdActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.confirmPasswordEdit.clear();
        }
    }
}
