/*
 * Saves the enterprise-assets spinner choice on the shared ApplyPreliminarySubmitView and copies
 * it into that view's letterOfCredit as a string code.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class EnterpriseAssetsSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminarySubmitView submitView;

    EnterpriseAssetsSelectListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
        this.submitView = applyPreliminarySubmitView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();

        // The code is one-based: position 0 becomes 1 and is sent as "1", which keeps the field
        // and the letterOfCredit value in step.
        submitView.enterpriseAssetsPosition = position + 1;
        submitView.letterOfCredit.setEnterpriseAssets("" + submitView.enterpriseAssetsPosition);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
