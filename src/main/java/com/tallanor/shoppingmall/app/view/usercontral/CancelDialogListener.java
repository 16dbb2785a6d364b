/*
 * Holds a ShangjiaListView reference for a dialog button; a click leaves the view, its list and
 * its adapter unchanged.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.DialogInterface;

class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final ShangjiaListView view;

	CancelDialogListener(ShangjiaListView shangjiaListView) {
		view = shangjiaListView;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}
}
