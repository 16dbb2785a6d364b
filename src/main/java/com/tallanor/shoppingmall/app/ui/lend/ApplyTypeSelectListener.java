/*
 * Spinner callback that only stores the chosen zero-based position in ApplyPreliminaryActivity's
 * genderIndex. Unlike the other form listeners, it writes nothing into creditApplication, and
 * clearing the selection changes nothing.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class ApplyTypeSelectListener implements OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		activity.genderIndex = position;

	}

	ApplyTypeSelectListener(ApplyPreliminaryActivity activity) {

		this.activity = activity;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final ApplyPreliminaryActivity activity;

}
