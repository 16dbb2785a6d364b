/*
 * Stores the children-condition spinner choice on the shared ApplyPreliminaryView and copies it,
 * as a string, into its letterOfCredit.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class ChildrenConditionSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminaryView preliminaryView;

    ChildrenConditionSelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // Adding 1 makes the code one-based, so position 0 becomes 1; each selection sets the
        // field and the letterOfCredit value to the same number.
        preliminaryView.conditionOfChildrenPosition = position + 1;
        preliminaryView.letterOfCredit.setConditionOfChildren("" + preliminaryView.conditionOfChildrenPosition);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
