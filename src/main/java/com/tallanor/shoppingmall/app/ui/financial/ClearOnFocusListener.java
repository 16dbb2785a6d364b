/*
 * Focus listener for the top-up dialog's password field that wipes the field each time it gains
 * focus, so entry restarts from empty; losing focus changes nothing.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.view.View;

import cn.passguard.PassGuardEdit;

/**
 *  清除支付密码
 * 
 */
class ClearOnFocusListener implements View.OnFocusChangeListener {

	final MyBuyFinance finance;
	private final PassGuardEdit edit;

	ClearOnFocusListener(MyBuyFinance finance, PassGuardEdit edit) {
		this.finance = finance;
		this.edit = edit;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			edit.clear();
		}
	}
}
