/*
 * Dialog button listener that keeps a reference to the goods-list screen and does nothing on
 * click, so pressing its button only closes the dialog.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.DialogInterface;

class CancelDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final ShangjiaListActivity activity;
	CancelDialogListener(ShangjiaListActivity shangjialistactivity) {
		super();
		activity=shangjialistactivity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// 什么也不做
	}
}
