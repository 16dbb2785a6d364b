/*
 * Handles the registration date picked in a DatePickerDialog by moving the view's calendar to that
 * day. It keeps the date as a yyyy-MM-dd string in regdate for the credit submission and shows it
 * with a label in the opening-period field.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

class RegisterDateSetListener implements DatePickerDialog.OnDateSetListener {

	final ApplyPreliminarySubmitView view;

	RegisterDateSetListener(ApplyPreliminarySubmitView view) {
		super();
		this.view = view;
	}

	/**
	 * The DatePicker parameter shadows the field, so the screen is reached through this.view; the
	 * zero-based month goes straight to Calendar.set.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.view.calendar.set(year, monthOfYear, dayOfMonth);
		this.view.regdate = (String) DateFormat.format("yyyy-MM-dd", this.view.calendar.getTime());
		this.view.et_openingPeriod_val.setText("本企业注册时间："
				+ DateFormat.format("yyyy-MM-dd", this.view.calendar.getTime()));
	}

}
