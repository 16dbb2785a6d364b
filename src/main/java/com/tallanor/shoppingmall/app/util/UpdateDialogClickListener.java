/*
 * Starts the APK download through AppUpdateManager when the update dialog is clicked; which button
 * was pressed is not checked.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	final AppUpdateManager updateManager;

	UpdateDialogClickListener(final AppUpdateManager updateManager) {
		this.updateManager = updateManager;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		updateManager.downloadApk();
	}
}
