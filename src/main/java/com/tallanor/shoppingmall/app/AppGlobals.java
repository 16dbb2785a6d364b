package com.tallanor.shoppingmall.app;

public class AppGlobals {


	public static String userName = "";
	public static int statusCode = 0;
	public static int screenWidth = 0;
	public static boolean isLoggedIn = false;
	public static Float scale = null;
	public static String cachedString = "";
}
