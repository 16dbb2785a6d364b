/*
 * String helpers: a random 32-character identifier, a three-level password strength label, and an
 * emptiness test covering strings, collections, maps and arrays.
 */
package com.tallanor.shoppingmall.app.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public class StringUtils {

	/**
	 * 获得随机字符串
	 * 
	 * @return 32位UUID
	 */
	public static String randomUuid() {
		// A UUID's 36-character text minus its 4 hyphens leaves 32 hex characters.
		return UUID.randomUUID().toString().trim().replaceAll("-", "");
	}

	/**
	 * 判断密码强度
	 * 
	 * @param password
	 * @return ruo/zhong/qiang
	 */

	public static String passwordStrength(String password) {
		String str = "";
		// The patterns are tried in order and the first match wins. "123456" and the empty string
		// give 弱 (digits only), and so does "abcdef". "ab!c" gives 中 (no digit), and "abc123"
		// gives 中 (word characters only). "a1!" gives 强, which needs a digit, a letter or
		// underscore, and a non-word character together.
		if (password.matches("\\d*")) {// 纯数字
			str = "弱";
		} else if (password.matches("[a-zA-Z]+")) {// 纯字母
			str = "弱";
		} else if (password.matches("\\W+$")) {// 纯特殊字符
			str = "弱";
		} else if (password.matches("\\D*")) {// 不含数字
			str = "中";
		} else if (password.matches("[\\d\\W]*")) {// 数字和特殊字符
			str = "中";
		} else if (password.matches("\\w*")) {// 大小写字母数字
			str = "中";
		} else if (password.matches("[\\w\\W]*")) {// 大小写字母数字和特殊符号
			str = "强";
		} else {
			str = "弱";
		}
		return str;
	}

	/**
	 * 判断对象是否为空: 对象为null，字符串去除首尾空白后长度为0，集合类、Map、数组为empty
	 * 
	 * @param object
	 * @return boolean
	 */
	public static boolean isEmpty(Object object) {
		// A string of spaces counts as empty after trim; any object that is not a String,
		// Collection, Map or array is never empty.
		if (object == null) {
			return true;
		}
		if (object instanceof String) {
			if (((String) object).trim().equals("")) {
				return true;
			}
		} else if (object instanceof Collection) {
			if (((Collection) object).size() == 0) {
				return true;
			}
		} else if (object instanceof Map) {
			if (((Map) object).size() == 0) {
				return true;
			}
		} else if (object.getClass().isArray()) {
			if (Array.getLength(object) == 0) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}
}
