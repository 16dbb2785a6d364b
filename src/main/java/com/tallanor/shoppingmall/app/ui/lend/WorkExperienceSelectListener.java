package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * Spinner callback for work experience. Each selection keeps the zero-based position in
 * workExperiencePosition and writes the same index, as text, into letterOfCredit, so position 2 is
 * sent as "2".
 */
class WorkExperienceSelectListener implements	OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		activity.workExperiencePosition = position;

		activity.letterOfCredit.setWorkExperience(position + "");
	}

	WorkExperienceSelectListener(ApplyPreliminarySubmitActivity activity) {
		this.activity = activity;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final ApplyPreliminarySubmitActivity activity;
}
