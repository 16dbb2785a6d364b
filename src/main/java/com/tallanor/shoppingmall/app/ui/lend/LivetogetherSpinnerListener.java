/*
 * Copies the selected live-together spinner position into LoanPersonalInfoNextActivity and, as a
 * string, into its loan application.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

class LivetogetherSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LoanPersonalInfoNextActivity activity;

    LivetogetherSpinnerListener(LoanPersonalInfoNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
        this.activity.liveTogetherPosition = position;
        adapter.getItemAtPosition(position).toString();
        // The index is stored as text, so the second item is saved as "1".
        this.activity.loanApplication.setLivetogether(position + "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
