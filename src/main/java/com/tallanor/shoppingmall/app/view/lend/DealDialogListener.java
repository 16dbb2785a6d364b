/*
 * Dialog button handler that sets the stored user avatar value to "0", clears the entered loan
 * limit and switches to the deal screen through MiddleManager.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class DealDialogListener implements android.content.DialogInterface.OnClickListener {

	final PreliminaryCreditView view;

	DealDialogListener(PreliminaryCreditView view) {
		super();
		this.view = view;
	}

	public void onClick(DialogInterface dialog, int which) {
		LegalData.setUserAvatar("0");
		view.et_lendlimit.setText("");
		MiddleManager.getInstance().changeView(DealView.class);
	}

}
