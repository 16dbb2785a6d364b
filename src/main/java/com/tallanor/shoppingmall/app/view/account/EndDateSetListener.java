/*
 * Receives the date picked in the end-date dialog and stores it on XpenseTrackerView in three
 * forms: in the endc calendar, as yyyy-MM-dd text in the endDate field, and as the yyyyMMdd string
 * endStr that QueryDetailTask sends as the range end.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

//点击日期选择框，点击日期，确认
class EndDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final XpenseTrackerView xpenseTrackerView;

    EndDateSetListener(
            final XpenseTrackerView xpenseTrackerView) {
        this.xpenseTrackerView = xpenseTrackerView;
    }

    /** 
     * 当时间选择控件提交时触发 
     */  
    @Override  
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear,  
            final int dayOfMonth) {  

        //设置当前时间  
        this.xpenseTrackerView.endc.set(year, monthOfYear, dayOfMonth);  

        //更新时间标签内容  
        this.xpenseTrackerView.endDate.setText(DateFormat.format("yyyy-MM-dd",  
                this.xpenseTrackerView.endc.getTime()));  
        // monthOfYear is zero-based, as Calendar.set expects, so it is passed on unchanged.
        this.xpenseTrackerView.endStr = DateFormat.format("yyyyMMdd", this.xpenseTrackerView.endc.getTime()).toString();

    }  
}
