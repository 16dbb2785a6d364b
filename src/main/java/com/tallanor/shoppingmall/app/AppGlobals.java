package com.tallanor.shoppingmall.app;

public class AppGlobals {


	public static String userName = "";
	public static int statusCode = 0;
	public static int screenWidth = 0;
	public static boolean isLoggedIn = false;
	public static Float scale = null;
	public static String cachedString = "";

	/**
	 * The mall server's address: the system property server.url when it is set, else the
	 * address given. Every request and image URL is built on it.
	 */
	public static String server(String address) {
		return System.getProperty("server.url", address);
	}
}
