/*
 * Keeps SetUserPaypwdActivity.selectedQuestion in step with the question spinner by storing the
 * chosen item's string form; SavePasswordProtectionTask later sends that text as the password
 * question.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.widget.AdapterView;

class PwdQuestionSelectedListener implements AdapterView.OnItemSelectedListener {
	final SetUserPaypwdActivity activity;
	PwdQuestionSelectedListener(SetUserPaypwdActivity setuserpaypwdactivity) {
		super();
		activity=setuserpaypwdactivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		activity.selectedQuestion = parent.getItemAtPosition(position).toString();
	}

	/**
	 * With nothing selected the previously stored question stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
