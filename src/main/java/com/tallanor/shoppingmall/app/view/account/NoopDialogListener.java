/*
 * Dialog click listener whose onClick is empty, so pressing the button it is attached to triggers
 * no extra work.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
	final WeilibaoView view;

	NoopDialogListener(WeilibaoView view) {
		this.view = view;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
