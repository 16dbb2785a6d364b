package com.tallanor.shoppingmall.app.util;

import java.util.regex.Pattern;

/**
 * Checks of what members type in: mobile and phone numbers, ID card numbers, post codes and names.
 */
public class ValidateUtil {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern LANDLINE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
	private static final Pattern POSTCODE = Pattern.compile("^\\d{6}$");
	private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$");
	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK = "10X98765432";

	/** An 11-digit mainland mobile number. */
	public static boolean isValidPhone(String text) {
		return text != null && MOBILE.matcher(text).matches();
	}

	/** A mobile number or a landline number with its area code. */
	public static boolean isPhoneNumber(String text) {
		return isValidPhone(text) || (text != null && LANDLINE.matcher(text).matches());
	}

	public static boolean isPostcode(String text) {
		return text != null && POSTCODE.matcher(text).matches();
	}

	/** A name of 2 to 15 Chinese characters. */
	public static boolean isValidName(String text) {
		return text != null && NAME.matcher(text).matches();
	}

	/** An 18-character resident ID number: 17 digits, a valid birth date and the right check character. */
	public static boolean isValidIdCard(String text) {
		if (text == null || !text.matches("^\\d{17}[0-9Xx]$")) {
			return false;
		}
		int month = Integer.parseInt(text.substring(10, 12));
		int day = Integer.parseInt(text.substring(12, 14));
		if (month < 1 || month > 12 || day < 1 || day > 31) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (text.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return Character.toUpperCase(text.charAt(17)) == ID_CHECK.charAt(sum % 11);
	}
}
