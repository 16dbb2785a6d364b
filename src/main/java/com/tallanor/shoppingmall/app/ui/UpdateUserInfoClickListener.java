/*
 * Saves the activity's current user object on any click, whichever view was pressed.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class UpdateUserInfoClickListener implements
		View.OnClickListener {

	final UpdateUserInfoActivity activity;

	UpdateUserInfoClickListener(UpdateUserInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.saveUserInfo(activity.user);
	}

}
