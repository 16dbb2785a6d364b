/*
 * Writes the auto-login checkbox state to the login activity's preferences as AUTO_ISCHECK on
 * every toggle.
 */
package com.tallanor.shoppingmall.app;

import android.widget.CompoundButton;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
	final UserLogInActivity activity;

	AutoLoginCheckListener(UserLogInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the activity's checkbox rather than the isChecked argument; both refer to the same
		// box.
		if (activity.autoLoginCheck.isChecked()) {
			activity.prefs.edit().putBoolean("AUTO_ISCHECK", true).commit();
		} else {
			activity.prefs.edit().putBoolean("AUTO_ISCHECK", false).commit();
		}
	}

}
