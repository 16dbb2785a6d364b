/*
 * Clears the purchase screen's pay-password field whenever that field gains focus, reading it
 * through finance.payPwdEdit rather than holding its own reference.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.view.View;

/**
 * 支付密码清空
 * 
 */
class ClearPayPwdOnFocusListener implements View.OnFocusChangeListener {

	final MyBuyFinance finance;
	ClearPayPwdOnFocusListener(MyBuyFinance finance) {
		this.finance = finance;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			finance.payPwdEdit.clear();
		}
	}
}
