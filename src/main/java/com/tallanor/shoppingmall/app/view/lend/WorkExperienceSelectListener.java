/*
 * Saves the work-experience spinner choice on ApplyPreliminarySubmitView and copies it into
 * letterOfCredit as a string code.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class WorkExperienceSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminarySubmitView submitView;

    WorkExperienceSelectListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
        this.submitView = applyPreliminarySubmitView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();

        // The code is stored one-based, so position 0 becomes 1 and position 5 becomes 6, matching
        // the other submit-view spinners.
        submitView.workExperiencePosition = position + 1;
        submitView.letterOfCredit.setWorkExperience("" + submitView.workExperiencePosition);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
