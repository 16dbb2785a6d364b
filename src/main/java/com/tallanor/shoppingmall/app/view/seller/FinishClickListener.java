/*
 * Click handler that closes the LaundryPathView it was built with by calling its finish method.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final LaundryPathView owner;

	FinishClickListener(LaundryPathView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
