/*
 * Records the enterprise-status spinner choice on ApplyPreliminarySubmitView and passes it to
 * letterOfCredit through setEnterprisesTatusRecord.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class EnterpriseStatusSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminarySubmitView submitView;

    EnterpriseStatusSelectListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
        this.submitView = applyPreliminarySubmitView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // The field is set first and the setter reads it back, so both hold the same one-based
        // number; for example, position 4 gives 5.
        submitView.enterprisesTatusRecordPostion = position + 1;
        submitView.letterOfCredit.setEnterprisesTatusRecord("" + submitView.enterprisesTatusRecordPostion);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
