/*
 * Records the opening-period spinner choice on ApplyPreliminarySubmitView and copies it into
 * letterOfCredit through setOpeningPeriod.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class OpeningPeriodSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminarySubmitView submitView;

    OpeningPeriodSelectListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
        this.submitView = applyPreliminarySubmitView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // The zero-based position is shifted by one, so the first entry is stored as 1 and sent as
        // "1"; the field and the letterOfCredit value stay equal.
        submitView.openingPeriodPosition = position + 1;
        submitView.letterOfCredit.setOpeningPeriod("" + submitView.openingPeriodPosition);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
