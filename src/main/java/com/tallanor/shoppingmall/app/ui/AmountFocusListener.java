/*
 * Whenever the view it is attached to gains focus, this clears the activity's passwordEdit; losing
 * focus does nothing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class AmountFocusListener implements View.OnFocusChangeListener {

    final BalanceTobzjActivity activity;

    AmountFocusListener(BalanceTobzjActivity paBalanceTobzjActivity){
        this.activity = paBalanceTobzjActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.passwordEdit.clear();
        }
    }
}
