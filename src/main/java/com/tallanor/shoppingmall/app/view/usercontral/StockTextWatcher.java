package com.tallanor.shoppingmall.app.view.usercontral;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Records the stock typed into one row of the listing screen under that row's position.
 */
class StockTextWatcher implements TextWatcher {
	final SellGoodsAdapter adapter;
	private final int position;

	StockTextWatcher(SellGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void afterTextChanged(Editable s) {
		adapter.shangjiaView.stockhashMap.put(position, s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
