/*
 * Handles the first-level industry choice: refills sp_industry from that row of
 * ApplyPreliminaryView.industry, records the chosen position, then attaches an
 * IndustryItemSelectListener so the second-level choice is saved too.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class IndustrySelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Package-visible so that IndustryItemSelectListener can reach the shared view.
     */
    final ApplyPreliminaryView preliminaryView;

    IndustrySelectListener(ApplyPreliminaryView applyPreliminaryView) {
        this.preliminaryView = applyPreliminaryView;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // industry must have an entry at every position this spinner offers, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        preliminaryView.industryAdapter = new ArrayAdapter<>(preliminaryView.context,
                android.R.layout.simple_spinner_item, preliminaryView.industry[position]);
        preliminaryView.industryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        preliminaryView.sp_industry.setAdapter(preliminaryView.industryAdapter);
        preliminaryView. hangyePosition = position;
        preliminaryView.sp_industry.setOnItemSelectedListener(new IndustryItemSelectListener(this));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
