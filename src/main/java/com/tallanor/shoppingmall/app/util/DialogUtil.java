/*
 * Static helpers for dialogs and toasts. A single loading dialog is kept in a static field, so
 * showLoading and dismissProgress pair up across callers; WithdrawQueryTask, for example, shows it
 * before its request and dismisses it when the result arrives.
 */
package com.tallanor.shoppingmall.app.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;

/**
 * 弹出提示框工具类
 * 
 * 
 */
public class DialogUtil {
	/**
	 * Holds at most one loading dialog, which is replaced by each showLoading call, and keeps a
	 * reference to the context it was built with until then.
	 */
	private static ProgressDialog progressDialog;

	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static void showLoading(Context context) {
		// Closes any loading dialog that is still showing before making a new one, so two calls in
		// a row leave a single dialog visible.
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setIcon(R.drawable.logo);
		progressDialog.setTitle("  ");
		progressDialog.setMessage("请等候，数据加载中……");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public static void showAlert(Context context, String message) {
		new AlertDialog.Builder(context)
				.setIcon(R.drawable.logo)
				.setTitle("  ")
				.setMessage(message)
				.setNegativeButton(context.getString(R.string.is_positive), null)
				.show();

	}

	/**
	 * The "设置" button opens the system settings through NetworkSettingsListener; "知道了" has no
	 * listener and only closes the dialog.
	 */
	public static void showNetworkError(Context context) {
		new AlertDialog.Builder(context)
				.setIcon(R.drawable.logo)
				.setTitle("  ")
				.setMessage("当前无网络，请设置网络后重新操作。")
				.setPositiveButton("设置",
						new NetworkSettingsListener(context))
				.setNegativeButton("知道了", null).show();
	}

	/**
	 * 显示提示
	 * 
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示提示信息
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            提示文本信息
	 */
	public static void showMessage(Context context, String message) {
		// Same behaviour as showToast: a long toast with the given text.
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

}
