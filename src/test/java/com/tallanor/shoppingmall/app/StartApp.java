package com.tallanor.shoppingmall.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start on this host (README: mvn -B test -Dtest=StartApp): the stand-in server starts,
 * HomeActivity is launched under Robolectric as the manifest starts it (-Dfirst=true: a first
 * launch), and the screen it reaches is printed with its texts.
 */
public class StartApp extends MallTestBase {

	@Test
	public void start() {
		System.out.println("mall server at " + server.url());
		if (Boolean.getBoolean("first")) {
			launch(true);
		} else {
			launchHome();
		}
		print();
	}

	private static void print() {
		System.out.println("screen: " + current().getClass().getSimpleName());
		print(current().getView(), "  ");
	}

	private static void print(View v, String indent) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent);
			}
		}
	}
}
