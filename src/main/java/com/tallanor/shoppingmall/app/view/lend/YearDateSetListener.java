/*
 * Handles the date picked for the residence field by passing it to c. Only the four-digit year is
 * kept, in liveDate, and shown with its label in et_timeToCome.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

class YearDateSetListener implements DatePickerDialog.OnDateSetListener {

	final LoanPersonalInfoView view;

	YearDateSetListener(LoanPersonalInfoView view) {
		super();
		this.view = view;
	}

	/**
	 * The DatePicker parameter shadows the field, hence this.view.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.view.c.set(year, monthOfYear, dayOfMonth);
		this.view.liveDate = (String) DateFormat.format("yyyy", this.view.c.getTime());
		this.view.et_timeToCome.setText("本市居住年份(年)：" + DateFormat.format("yyyy", this.view.c.getTime()));
	}
}
