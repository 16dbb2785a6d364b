/*
 * Reloads account data in the balance activity each time the attached view is clicked, by calling
 * that activity's loadAccount directly.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class BalanceTobzjClickListener implements View.OnClickListener {

	final BalanceTobzjActivity	activity;
	BalanceTobzjClickListener(BalanceTobzjActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.loadAccount();
	}
}
