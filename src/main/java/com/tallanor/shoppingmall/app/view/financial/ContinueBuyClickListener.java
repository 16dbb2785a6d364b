/*
 * Handles the confirm button of the purchase warning dialog: it switches to MyBuyFinanceView
 * through MiddleManager with the bundle built by HouseholdItemClickListener, then dismisses the
 * dialog.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.DialogInterface;
import android.os.Bundle;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ContinueBuyClickListener implements DialogInterface.OnClickListener
{
	final HouseholdItemClickListener clickListener;
	/**
	 * Holds the selected plan under the key "PreferredPlan" and is passed on unchanged.
	 */
	private final Bundle bundle;

	ContinueBuyClickListener(HouseholdItemClickListener clickListener,
			Bundle bundle) {
		super();
		this.clickListener = clickListener;
		this.bundle = bundle;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MiddleManager.getInstance().changeView(MyBuyFinanceView.class,
				bundle);

		dialog.dismiss();
	}
}
