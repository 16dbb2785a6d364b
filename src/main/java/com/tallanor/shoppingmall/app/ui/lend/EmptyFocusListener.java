/*
 * Focus listener that ignores every focus change, gained or lost; it changes no state on the view
 * or the activity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;

class EmptyFocusListener implements View.OnFocusChangeListener {

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	EmptyFocusListener(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
