/*
 * Spinner callback for the opening period. Each selection stores the position in
 * openingPeriodPosition and the same index, as a string, in letterOfCredit; SubmitTask adds the
 * separate free-text opening-period value later.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class OpeningPeriodSelectListener implements
		OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		activity.openingPeriodPosition = position;

		activity.letterOfCredit.setOpeningPeriod(position + "");
	}

	OpeningPeriodSelectListener(ApplyPreliminarySubmitActivity activity) {
		this.activity = activity;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final ApplyPreliminarySubmitActivity activity;
}
