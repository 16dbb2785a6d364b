/*
 * Stores the chosen spinner index for the children-condition field both on
 * LoanPersonalInfoNextActivity and, as a decimal string, on its loan application; clearing the
 * selection changes nothing.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner选择监听器
 */
class ChildrenConditionSpinnerListener implements AdapterView.OnItemSelectedListener {
	final LoanPersonalInfoNextActivity activity;

	ChildrenConditionSpinnerListener(LoanPersonalInfoNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		this.activity.conditionOfChildrenPosition = position;
		adapter.getItemAtPosition(position).toString();
		// The index is saved, not the item text: position 2 becomes "2".
		this.activity.loanApplication.setConditionOfChildren(position + "");
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
