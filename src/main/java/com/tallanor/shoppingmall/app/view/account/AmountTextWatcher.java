package com.tallanor.shoppingmall.app.view.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the withdraw amount. The field itself (AccountEditText) keeps two decimals, and the fee
 * is known only from the server's reply, so a change of amount needs nothing more here.
 */
class AmountTextWatcher implements TextWatcher {
	final WithdrawView withdrawView;

	AmountTextWatcher(WithdrawView withdrawView) {
		this.withdrawView = withdrawView;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
