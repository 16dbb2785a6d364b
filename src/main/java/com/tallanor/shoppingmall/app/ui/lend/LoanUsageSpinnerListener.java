/*
 * Copies the selected loan-usage spinner position into LoanPersonalInfoActivity and, as a string,
 * into its loan application.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

class LoanUsageSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LoanPersonalInfoActivity activity;

    LoanUsageSpinnerListener(LoanPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        this.activity.loanUsagePosition = position;
        adapter.getItemAtPosition(position).toString();
        // The index, not the item label, is what gets stored, for example "4" for the fifth item.
        this.activity.loanApplication.setI_loanusage_item(position + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
