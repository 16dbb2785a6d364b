/*
 * Clears the BalanceTobzjView pay password field each time it gains focus, so entry starts empty;
 * losing focus changes nothing.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

class BalancePwdFocusListener implements View.OnFocusChangeListener {
	final BalanceTobzjView view;

	BalancePwdFocusListener(BalanceTobzjView balancetobzjview) {
		view = balancetobzjview;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			view.et_paypwd.clear();
	}
}
