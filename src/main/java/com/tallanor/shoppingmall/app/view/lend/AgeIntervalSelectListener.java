/*
 * Records the age-interval spinner choice on the shared ApplyPreliminaryView as a one-based code,
 * both in a field and on its letterOfCredit.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class AgeIntervalSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminaryView preliminaryView;

    AgeIntervalSelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // Positions start at 0, so the third entry (position 2) is stored as 3 and sent as the
        // string "3".
        preliminaryView.ageIintervalPosition = position + 1;
        preliminaryView.letterOfCredit.setAgeIinterval("" + preliminaryView.ageIintervalPosition);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
