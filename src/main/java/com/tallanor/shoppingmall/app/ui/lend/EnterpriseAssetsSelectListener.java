/*
 * Spinner callback for the submit form's enterprise assets. Each selection records the zero-based
 * position on ApplyPreliminarySubmitActivity and puts the same index, as text, into
 * letterOfCredit, so position 4 sends "4", not the shown label.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class EnterpriseAssetsSelectListener implements OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		activity.enterpriseAssetsPosition = position;

		activity.letterOfCredit.setEnterpriseAssets(position + "");
	}

	EnterpriseAssetsSelectListener(ApplyPreliminarySubmitActivity activity) {
		this.activity = activity;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final ApplyPreliminarySubmitActivity activity;
}
