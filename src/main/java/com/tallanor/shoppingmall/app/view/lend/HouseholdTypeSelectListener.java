/*
 * Saves the household-type spinner choice as a one-based code on the shared ApplyPreliminaryView
 * and its letterOfCredit.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class HouseholdTypeSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminaryView preliminaryView;

    HouseholdTypeSelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // Adding 1 shifts the zero-based position, so position 3 becomes 4 and setHouseholdType
        // receives "4".
        preliminaryView.householdTypePostion =  position + 1;
        preliminaryView.letterOfCredit. setHouseholdType("" + preliminaryView.householdTypePostion);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
