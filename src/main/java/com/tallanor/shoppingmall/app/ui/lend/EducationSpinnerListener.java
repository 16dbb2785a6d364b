/*
 * Copies the selected education spinner position into LoanPersonalInfoActivity and, as a string,
 * into its loan application.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner选择监听器
 */
class EducationSpinnerListener implements AdapterView.OnItemSelectedListener {
	final LoanPersonalInfoActivity activity;

	EducationSpinnerListener(LoanPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		this.activity.educationPosition = position;
		adapter.getItemAtPosition(position).toString();
		// The position is stored as text, for example index 3 becomes "3".
		this.activity.loanApplication.setEducation(position + "");
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
