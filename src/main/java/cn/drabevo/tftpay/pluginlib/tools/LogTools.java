package cn.drabevo.tftpay.pluginlib.tools;

import android.util.Log;

/**
 * The plugin library's logger: info messages and caught exceptions under one tag.
 */
public class LogTools {
	private static final String TAG = "TempusPay";

	public void i(String msg) {
		Log.i(TAG, msg);
	}

	public void e(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
