package com.tallanor.shoppingmall.app.util;

import java.security.MessageDigest;

/**
 * Signs request data: the upper-case hex MD5 digest of the UTF-8 text.
 */
public class Encryptor {

	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
