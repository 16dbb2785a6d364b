/*
 * Copies the selected wage-type spinner position into LoanPersonalInfoLastActivity and, as a
 * string, into its loan application.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

class WagesTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LoanPersonalInfoLastActivity activity;

    WagesTypeSpinnerListener(LoanPersonalInfoLastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        this.activity.wagesTypePosition = position;
        adapter.getItemAtPosition(position).toString();
        // The index is stored as text, for example "0" for the first wage type.
        this.activity.loanApplication.setWagesType(position + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
