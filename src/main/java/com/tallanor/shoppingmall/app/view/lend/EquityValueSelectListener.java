/*
 * Saves the equity-value spinner choice on ApplyPreliminarySubmitView and forwards it to
 * letterOfCredit as a text code.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class EquityValueSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminarySubmitView submitView;

    EquityValueSelectListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
        this.submitView = applyPreliminarySubmitView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();

        // The stored value is the zero-based position plus one, so position 1 is stored as 2 and
        // sent as "2".
        submitView.valueOfEquityPostion = position + 1;
        submitView.letterOfCredit.setValueOfEquity("" + submitView.valueOfEquityPostion);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
