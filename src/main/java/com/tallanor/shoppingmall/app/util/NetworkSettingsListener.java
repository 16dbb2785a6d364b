/*
 * Dialog button handler used by DialogUtil.showNetworkError to open the device's settings screen
 * through the given context.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * 网络设置点击监听器
 */
class NetworkSettingsListener implements DialogInterface.OnClickListener {

	private final Context context;

	NetworkSettingsListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Above API 10 (Gingerbread MR1) it opens the general settings screen, and on API 10 or
		// lower the wireless settings; the clicked button index is not used.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			context.startActivity(new Intent(Settings.ACTION_SETTINGS));
		} else {
			context.startActivity(new Intent(
					Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
}
