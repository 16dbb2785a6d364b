/*
 * Keeps the picked district, cast to Vocation, on BankLoanApplyView; no other spinner or adapter
 * is changed.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    private final BankLoanApplyView bankLoanView;

    DistrictSelectListener(BankLoanApplyView bankLoanApplyView) {
        this.bankLoanView = bankLoanApplyView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold Vocation items, or this cast throws ClassCastException.
        bankLoanView.district = (Vocation) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
