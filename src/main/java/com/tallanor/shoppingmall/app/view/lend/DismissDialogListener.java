/*
 * Dialog button handler for the preliminary credit screen with an empty click body; the screen it
 * holds is not used.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

	final PreliminaryCreditView view;

	DismissDialogListener(PreliminaryCreditView view) {
		super();
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {
	}

}
