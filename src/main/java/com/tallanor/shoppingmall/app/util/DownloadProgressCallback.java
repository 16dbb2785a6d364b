/*
 * Updates a ProgressDialog while a file downloads; on success it dismisses the dialog and asks
 * AppUpdateManager to install the APK.
 */
package com.tallanor.shoppingmall.app.util;

import android.app.ProgressDialog;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

class DownloadProgressCallback extends AjaxCallBack {
	final AppUpdateManager updateManager;
	private final ProgressDialog progressDialog;

	DownloadProgressCallback(final AppUpdateManager updateManager,
			final ProgressDialog progressDialog) {
		this.updateManager = updateManager;
		this.progressDialog = progressDialog;
	}

	public void onDownloaded(File obj) {
		progressDialog.dismiss();
		updateManager.installApk();
	}

	@Override
	public void onLoading(final long count, final long current) {
		// Uses long integer division, so count 2000 with current 500 gives 25. The maximum is
		// count / count * 100, which is 100.
		double c = current * 100L / count;
		int i = (int) (count / count * 100L);
		progressDialog.setMax(i);
		progressDialog.setProgress((int) c);
	}

	@Override
	public void onSuccess(Object t) {
		onDownloaded((File) t);
	}

}
