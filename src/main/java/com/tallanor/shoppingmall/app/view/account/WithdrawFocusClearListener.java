/*
 * Clears the WithdrawView's pay-password field each time the view this listener is attached to
 * gains focus; losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

class WithdrawFocusClearListener implements View.OnFocusChangeListener {
	final WithdrawView view;

	WithdrawFocusClearListener(WithdrawView paramWithdrawView) {
		this.view = paramWithdrawView;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		if (paramBoolean)
			this.view.paypwd.clear();
	}
}
