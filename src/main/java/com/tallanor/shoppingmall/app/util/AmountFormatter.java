/*
 * Formats numeric strings for display with DecimalFormat, either with a chosen number of decimals
 * or a fixed two or four, strips the grouping commas back out, and checks email syntax with a
 * regex. Each formatter parses its input with Double.parseDouble and returns "" for null or empty
 * input, while non-numeric text throws NumberFormatException. Separators follow the default
 * locale, and removeCommas strips only commas.
 */
package com.tallanor.shoppingmall.app.util;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountFormatter {

    public static String formatNumber(String numberStr, int decimalNumber) {
        String formattedStr = "";
        if (numberStr == null || numberStr.length() < 1)
            return formattedStr;

        double num = Double.parseDouble(numberStr);
        Log.i("num", num + "");
        NumberFormat nf;
        // Each '#' after the point is an optional digit, so trailing zeros are dropped: "1234.50"
        // with 2 gives "1,234.5". With 0 the pattern has no fraction part and rounds half-even, so
        // "1234.5" gives "1,234".
        if (decimalNumber != 0) {
            StringBuffer patternBuffer = new StringBuffer();
            patternBuffer.append("###,###.");
            for (int i = 0; i < decimalNumber; i++) {
                patternBuffer.append("#");
                Log.i("ii", "i");
            }
            nf = new DecimalFormat(patternBuffer.toString());
        } else {
            nf = new DecimalFormat("###,###");
        }
        Log.i("ff", nf.format(num));
        formattedStr = nf.format(num);
        return formattedStr;
    }

    public static boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static String formatTwoDecimals(String numberStr) {
        String formattedStr = "";
        if (numberStr == null || numberStr.length() < 1)
            return formattedStr;
        double num = Double.parseDouble(numberStr);
        // ".00" forces two decimals but requires no integer digit, so 0.5 gives ".50" and the
        // check below turns it into "0.50", while 1234.5 gives "1,234.50".
        NumberFormat twoDigFormat = new DecimalFormat("###,###.00");
        formattedStr = twoDigFormat.format(num);
        if (num < 1)
            formattedStr = "0" + formattedStr;
        return formattedStr;
    }

    public static String removeCommas(String between3NumStr) {
        String newStr = "";
        if (between3NumStr == null || between3NumStr.length() < 1)
            return newStr;
        // Reverses the grouping added by the formatters: "1,234.50" becomes "1234.50".
        newStr = between3NumStr.replaceAll(",", "");
        return newStr;
    }

    public static String formatFourDecimals(String numberStr) {
        String formattedStr = "";
        if (numberStr == null || numberStr.length() < 1)
            return formattedStr;
        double num = Double.parseDouble(numberStr);
        // Works like formatTwoDecimals but with four fixed decimals: 0.5 gives "0.5000".
        NumberFormat twoDigFormat = new DecimalFormat("###,###.0000");
        formattedStr = twoDigFormat.format(num);
        if (num < 1)
            formattedStr = "0" + formattedStr;
        return formattedStr;
    }
}
