/*
 * Spinner callback that keeps the chosen position in companyAddressRegion and writes it to
 * creditApplication's allow-company-address field as a string. The first item therefore gives "0",
 * and clearing the selection leaves both values unchanged.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class CompanyAddressSelectListener implements OnItemSelectedListener {

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		activity.companyAddressRegion = position;

		activity.creditApplication.setAllowCompanyAddress(position + "");

	}

	CompanyAddressSelectListener(ApplyPreliminaryActivity activity) {

		this.activity = activity;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	final ApplyPreliminaryActivity activity;

}
