/*
 * Keeps LoanMoneyView's computed money in step with its input by calling refreshMoney() both
 * before and after each text change, so refreshMoney() runs twice per edit.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.text.Editable;
import android.text.TextWatcher;

class LoanMoneyTextWatcher implements TextWatcher {
    final LoanMoneyView loanMoneyView;

    LoanMoneyTextWatcher(LoanMoneyView view) {
        this.loanMoneyView = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        loanMoneyView.refreshMoney();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        loanMoneyView.refreshMoney();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
