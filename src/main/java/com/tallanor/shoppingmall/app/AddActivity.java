/*
 * An activity that only runs the base creation step and sets no layout of its own.
 */
package com.tallanor.shoppingmall.app;

import android.app.Activity;
import android.os.Bundle;

public class AddActivity extends Activity {

	private static String appName = "shoppingmall";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
