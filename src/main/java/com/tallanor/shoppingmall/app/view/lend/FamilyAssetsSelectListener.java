/*
 * Records the family-assets spinner choice on ApplyPreliminarySubmitView and copies it into
 * letterOfCredit as a string.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class FamilyAssetsSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminarySubmitView submitView;

    FamilyAssetsSelectListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
        this.submitView = applyPreliminarySubmitView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // The code is stored one-based: the first entry, at position 0, yields 1, so no stored
        // code is 0 after a selection.
        submitView.familyAssetsPosition = position + 1;
        submitView.letterOfCredit.setFamilyAssets("" + submitView.familyAssetsPosition);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
