/*
 * Links two spinners: picking a category rebuilds the industry spinner from that category's names
 * and records the category index.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Fill the industry spinner with the entries of the selected category
		activity.industryAdapter = new ArrayAdapter(
				activity,
				android.R.layout.simple_spinner_item,
				activity.industryNames[position]);
		activity.industryAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.industrySpinner.setAdapter(activity.industryAdapter);

		// categoryIndex stores the same position used to pick from industryNames, so it stays in
		// step with the industry list now shown.
		activity.categoryIndex = position;

		// A fresh SelectedIndexListener, given this listener, is attached on every category change
		// and replaces the previous one.
		activity.industrySpinner
				.setOnItemSelectedListener(new SelectedIndexListener(this));
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	SpinnerItemSelectedListener(final ApplyPreliminaryActivity activity) {
		super();
		this.activity = activity;
	}

	final ApplyPreliminaryActivity activity;
}
