// Replacement for the date wheel library's main class (class g of com.renvotec.view.wheelview,
// no registry serves it): a year / month / day picker built from three NumberPicker wheels inside
// the given view (a ViewGroup, e.g. the inflated timepicker layout). a(year, month, day) sets the
// date (month 0-based, as Calendar.MONTH); getTime() gives it as yyyy-MM-dd.
package com.renvotec.view.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class g implements NumberPicker.OnValueChangeListener {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /** The screen height in pixels (from e.a()); the wheels take at most a third of it. */
    public int a;

    private final View view;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public g(View view) {
        this.view = view;
    }

    /** Builds the three wheels in the view and shows the given date. */
    public void a(int y, int m, int d) {
        if (year == null) {
            LinearLayout row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            year = wheel(row, START_YEAR, END_YEAR);
            month = wheel(row, 1, 12);
            day = wheel(row, 1, 31);
            year.setOnValueChangedListener(this);
            month.setOnValueChangedListener(this);
            int height = a > 0 ? a / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        year.setValue(Math.max(START_YEAR, Math.min(END_YEAR, y)));
        month.setValue(m + 1);
        fitDays();
        day.setValue(Math.max(1, Math.min(day.getMaxValue(), d)));
    }

    /** The date shown, as yyyy-MM-dd. */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fitDays();
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker wheel(LinearLayout row, int min, int max) {
        NumberPicker picker = new NumberPicker(view.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
