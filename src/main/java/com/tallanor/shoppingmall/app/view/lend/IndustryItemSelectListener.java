/*
 * Listens on sp_industry and saves its position on the ApplyPreliminaryView, which it reaches
 * through the IndustrySelectListener that created it.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class IndustryItemSelectListener implements AdapterView.OnItemSelectedListener {
    private final IndustrySelectListener parentListener;

    IndustryItemSelectListener(IndustrySelectListener industrySelectListener) {
        this.parentListener = industrySelectListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // Unlike the one-based codes set by the other listeners, this position stays zero-based,
        // with no +1.
        parentListener.preliminaryView.industryPosition = position;
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
