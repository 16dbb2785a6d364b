/*
 * Dialog button handler for the preliminary credit screen whose click body is empty; the screen
 * reference it keeps is never read.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final PreliminaryCreditView view;

	CancelDialogListener(PreliminaryCreditView view) {
		super();
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

}
