/*
 * Records the housing-conditions spinner choice on ApplyPreliminaryView and copies it into
 * letterOfCredit as a string.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class HousingConditionsSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminaryView preliminaryView;

    HousingConditionsSelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // The field is written before the setter, which turns it into a string, so position 0
        // produces "1".
        preliminaryView.housingConditionsPostion = position + 1;
        preliminaryView.letterOfCredit.setHousingConditions("" + preliminaryView.housingConditionsPostion);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
