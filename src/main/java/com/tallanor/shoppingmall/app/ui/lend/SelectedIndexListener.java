/*
 * Spinner callback reached through a SpinnerItemSelectedListener. It stores the chosen zero-based
 * position as industryIndex on that holder's activity and writes nothing into any application
 * object.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class SelectedIndexListener implements OnItemSelectedListener {

	SelectedIndexListener(SpinnerItemSelectedListener holder) {

		this.holder = holder;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		holder.activity.industryIndex = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final SpinnerItemSelectedListener holder;
}
