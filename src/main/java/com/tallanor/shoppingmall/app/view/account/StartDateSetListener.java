/*
 * Stores the date picked in the start-date dialog on XpenseTrackerView. It sets the shared
 * calendar, writes the yyyyMMdd string startStr that QueryDetailTask sends as the range start, and
 * shows yyyy-MM-dd text in startDate.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

// 点击日期选择框，点击日期，确认
class StartDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final XpenseTrackerView xpenseTrackerView;
    
    StartDateSetListener(
            final XpenseTrackerView xpenseTrackerView) {
        
        this.xpenseTrackerView = xpenseTrackerView;
    }

    @Override
    public void onDateSet(final DatePicker view, final int initYear,
            final int fAuthCode, final int dayOfMonth)
    {
        // The second date parameter is the picker's zero-based month, passed to Calendar.set as
        // is.
        this.xpenseTrackerView.calendar.set(initYear, fAuthCode, dayOfMonth);
        this.xpenseTrackerView.startStr = DateFormat.format("yyyyMMdd", this.xpenseTrackerView.calendar.getTime()).toString();
        this.xpenseTrackerView.startDate.setText(DateFormat.format("yyyy-MM-dd", this.xpenseTrackerView.calendar.getTime()));
    }
}
