/*
 * Spinner callback for housing conditions. Each selection stores the zero-based position in
 * housingCondition and writes the same index, as text, into creditApplication; the item's label is
 * read but not stored.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class HousingConditionsSelectListener implements OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		activity.housingCondition = position;

		activity.creditApplication.setHousingConditions(position + "");

	}

	HousingConditionsSelectListener(ApplyPreliminaryActivity activity) {

		this.activity = activity;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final ApplyPreliminaryActivity activity;

}
