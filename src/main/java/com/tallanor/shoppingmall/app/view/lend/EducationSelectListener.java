/*
 * Spinner listener that turns the selected education index into a 1-based number, so index 0
 * becomes 1. It stores that number in the view's educationPosition and passes it as a string to
 * setEducation on la.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

class EducationSelectListener implements AdapterView.OnItemSelectedListener {

	final LoanPersonalInfoView view;

	EducationSelectListener(LoanPersonalInfoView view) {
		super();
		this.view = view;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		view.educationPosition = arg2 + 1;
		arg0.getItemAtPosition(arg2).toString();
		view.la.setEducation("" + view.educationPosition);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
