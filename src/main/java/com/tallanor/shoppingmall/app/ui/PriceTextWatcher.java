/*
 * Records every edit of a row's price field in ShangjiaListActivity.itemIdMap under the row
 * position given at construction, so the map holds the latest text per row. PublishGoodsTask reads
 * that map by list index as the mall price.
 */
package com.tallanor.shoppingmall.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class PriceTextWatcher implements TextWatcher {
	final GoodsListAdapter adapter;
	PriceTextWatcher(GoodsListAdapter goodslistadapter, final int paramInt) {
		super();
		adapter=goodslistadapter;
		position = paramInt;
	}

	private final int position;

	@Override
	public void afterTextChanged(Editable paramEditable) {
		Log.i("position", position + "");
		Log.i("price", paramEditable.toString());
		// Runs after each change, so typing "12" stores "1" and then "12", and clearing the field
		// stores "".
		adapter.activity.itemIdMap.put(position, paramEditable.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
								  int paramInt2, int paramInt3) {

	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {

	}

}
