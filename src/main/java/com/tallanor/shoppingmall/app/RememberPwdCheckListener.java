/*
 * Writes the remember-password checkbox state to the login activity's preferences as ISCHECK on
 * every toggle.
 */
package com.tallanor.shoppingmall.app;

import android.widget.CompoundButton;

class RememberPwdCheckListener implements CompoundButton.OnCheckedChangeListener {
	final UserLogInActivity activity;

	RememberPwdCheckListener(UserLogInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the activity's checkbox rather than the isChecked argument; both refer to the same
		// box.
		if (activity.rememberCheck.isChecked()) {
			activity.prefs.edit().putBoolean("ISCHECK", true).commit();
		} else {
			activity.prefs.edit().putBoolean("ISCHECK", false).commit();
		}
	}

}
