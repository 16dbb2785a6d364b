/*
 * Keeps the picked item, cast to Vocation, in jingyinghangyexiao on BankLoanApplyView without
 * touching any adapter.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class VocationSelectListener implements AdapterView.OnItemSelectedListener {
    private final BankLoanApplyView bankLoanView;

    VocationSelectListener(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Vocation items, or this cast throws ClassCastException.
        bankLoanView.jingyinghangyexiao = (Vocation) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
