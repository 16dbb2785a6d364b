/*
 * Dialog button listener bound to an OnsellAdapter whose click handler does nothing, so the list
 * and its data stay unchanged.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.DialogInterface;

class CancelDialogListener2 implements
DialogInterface.OnClickListener {
	final OnsellListView.OnsellAdapter adapter;

	CancelDialogListener2(OnsellListView.OnsellAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//什么也不做
	}
}
