/*
 * Each row gets its own watcher holding that row's position. After every edit, the row's full
 * text, possibly empty, is stored in the activity's itemNameMap under that position, replacing any
 * earlier entry.
 */
package com.tallanor.shoppingmall.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Records the stock typed into one row under that row's position.
 */
class StockTextWatcher implements TextWatcher {
	final GoodsListAdapter adapter;
	private final int position;

	StockTextWatcher(GoodsListAdapter goodslistadapter, final int paramInt) {
		adapter = goodslistadapter;
		position = paramInt;
	}

	@Override
	public void afterTextChanged(Editable paramEditable) {
		adapter.activity.itemNameMap.put(position, paramEditable.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
