/*
 * Prompts the user to upgrade, downloads the new package into the app's external files folder and
 * opens that file with the package installer. checkUpdate stores a CheckVersionModel and shows a
 * dialog comparing its current and new version strings. The dialog's confirm button is given this
 * manager through UpdateDialogClickListener. downloadApk starts a FinalHttp download reported to
 * DownloadProgressCallback, and installApk launches a view intent on the downloaded file. The
 * version model must be set by checkUpdate before the dialog or the download reads it.
 */
package com.tallanor.shoppingmall.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallanor.shoppingmall.app.base.BaseActivity;

import java.io.File;

import net.tsz.afinal.FinalHttp;

/**
 * Extends BaseActivity but is built with a plain constructor, so every dialog and intent here goes
 * through the stored context field.
 */
public class AppUpdateManager extends BaseActivity {

	private CheckVersionModel versionModel;
	private Dialog updateDialog;
	private Context context;
	public FinalHttp http = new FinalHttp();// 定义FinalHttp对象
	/**
	 * Taken from BaseActivity's default handler; onHandleMessage below is empty, so any message
	 * delivered here has no effect.
	 */
	public Handler handler = getDefaultHandler();

	public AppUpdateManager(Context context) {
		this.context = context;
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}

	private void showUpdateDialog(final Activity activity) {
		if (!activity.isFinishing()) {
			// A new dialog is built only when none exists or the last one is no longer showing, so
			// repeated checkUpdate calls do not stack prompts.
			if (updateDialog == null || !updateDialog.isShowing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("版本升级");
				builder.setMessage("当前版本：" + versionModel.getCurrentVersion()
						+ "下载版本：" + versionModel.getVersion());
				builder.setPositiveButton("确定", new UpdateDialogClickListener(
						this));
				updateDialog = builder.create();
				updateDialog.setCanceledOnTouchOutside(false);
				// The finishing state is checked again just before show(), because the activity
				// may have started finishing while the dialog was being built.
				if (!activity.isFinishing()) {
					updateDialog.show();
				}
			}
		}
	}

	final void installApk() {
		// The app's own folder, not the shared storage that other apps may write to.
		File file = context.getExternalFilesDir(null);
		// This path must match the download target in downloadApk; renaming the file in one place
		// alone would leave the installer pointing at a missing file.
		String s = file + "/buyforyou.apk";

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(s)),
	            "application/vnd.android.package-archive");
	    Log.i("uri", ""+Uri.fromFile(new File(s)));
	    context.startActivity(intent);
	}

	protected void downloadApk() {

		// Written to the same path that installApk later opens.
		String target = context.getExternalFilesDir(null) + "/"
				+ "buyforyou.apk";
		ProgressDialog mdDialog = new ProgressDialog(context);
		mdDialog.setTitle("正在下载更新");
		mdDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mdDialog.setCanceledOnTouchOutside(false);
		mdDialog.show();
		// The download runs asynchronously, so this method returns at once; the progress dialog
		// opened above is handed to the callback together with this manager.
		http.download(versionModel.getUrl(), target,
				new DownloadProgressCallback(AppUpdateManager.this, mdDialog));

	}

	public void checkUpdate(Activity activity, CheckVersionModel versionModel) {
		// Stored before the dialog is built, because showUpdateDialog reads both version strings
		// from this model.
		this.versionModel = versionModel;
		showUpdateDialog(activity);
	}

}
