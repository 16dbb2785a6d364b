/*
 * Saves the auto-login checkbox state under "AUTO_ISCHECK" on each change, reading the checkbox
 * itself rather than the isChecked argument; commit writes synchronously.
 */
package com.tallanor.shoppingmall.app.view;

import android.widget.CompoundButton;

/**
 * Sets auto login preference.
 */
class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoginView loginView;

	AutoLoginCheckListener(LoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (loginView.cbAutoLogin.isChecked()) {
			loginView.sp.edit().putBoolean("AUTO_ISCHECK", true).commit();
		} else {
			loginView.sp.edit().putBoolean("AUTO_ISCHECK", false).commit();
		}
	}
}
