// Replacement for the date wheel library's date check (class a of com.renvotec.view.wheelview,
// no registry serves it): a.a(text, pattern) tells whether text is a real date in that pattern.
package com.renvotec.view.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class a {

    /** True when date parses in full with the given pattern (not leniently, so 2015-02-30 fails). */
    public static boolean a(String date, String pattern) {
        if (date == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setLenient(false);
        try {
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            return format.parse(date, position) != null && position.getIndex() == date.length();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
