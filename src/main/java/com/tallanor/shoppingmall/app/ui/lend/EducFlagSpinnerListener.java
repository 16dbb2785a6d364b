/*
 * Copies the selected spinner position for the education-flag field into
 * LoanPersonalInfoNextActivity and, as a string, into its loan application.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner选择监听器
 */
class EducFlagSpinnerListener implements AdapterView.OnItemSelectedListener {
	final LoanPersonalInfoNextActivity activity;

	EducFlagSpinnerListener(LoanPersonalInfoNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		this.activity.educFlagPosition = position;
		adapter.getItemAtPosition(position).toString();
		// The index itself is saved, for example "0" for the first item.
		this.activity.loanApplication.setEducFlag(position + "");
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
