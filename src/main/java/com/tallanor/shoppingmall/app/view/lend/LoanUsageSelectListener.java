/*
 * Spinner listener that saves the chosen loan usage as a 1-based position in
 * jiekuanyongtuPosition. It passes the same number as a string to setI_loanusage_item on la, so
 * the first entry is sent as "1".
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.AdapterView;

/**
 * 借款用途选择
 * */
class LoanUsageSelectListener implements AdapterView.OnItemSelectedListener {

	final LoanPersonalInfoView view;

	LoanUsageSelectListener(LoanPersonalInfoView view) {
		super();
		this.view = view;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		view.jiekuanyongtuPosition = arg2 + 1;
		arg0.getItemAtPosition(arg2).toString();
		view.la.setI_loanusage_item("" + view.jiekuanyongtuPosition);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
