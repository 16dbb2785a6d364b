/*
 * Saves the marital-status spinner choice on the shared ApplyPreliminaryView and forwards it to
 * letterOfCredit as a string code.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class MaritalStatusSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminaryView preliminaryView;

    MaritalStatusSelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // The code is one-based: position 0 becomes 1 and position 2 becomes 3, and the same
        // number is passed on below.
        preliminaryView.maritalStatusPosition = position + 1;
        preliminaryView.letterOfCredit.setMaritalStatus("" + preliminaryView.maritalStatusPosition);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
