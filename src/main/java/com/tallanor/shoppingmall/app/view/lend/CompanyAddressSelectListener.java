/*
 * Saves the company-address spinner choice on the shared ApplyPreliminaryView and mirrors it into
 * its letterOfCredit.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class CompanyAddressSelectListener implements AdapterView.OnItemSelectedListener {
    private final ApplyPreliminaryView preliminaryView;

    CompanyAddressSelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // The code is stored one-based, so position 1 becomes 2, matching the other preliminary
        // spinners here that also add 1.
        preliminaryView.allowCompanyAddressPostion = position + 1;
        preliminaryView.letterOfCredit.setAllowCompanyAddress("" + preliminaryView.allowCompanyAddressPostion);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
