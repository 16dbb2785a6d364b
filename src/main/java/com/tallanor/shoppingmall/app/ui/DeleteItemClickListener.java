/*
 * Click handler for a goods row's delete icon: it asks ShangjiaListActivity to show its delete
 * confirmation for the row position captured when the row was drawn.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
	final GoodsListAdapter adapter;
	DeleteItemClickListener(GoodsListAdapter goodslistadapter, final int paramInt) {
		super();
		adapter=goodslistadapter;
		position = paramInt;
	}

	private final int position;

	@Override
	public void onClick(View paramView) {
		adapter.activity.showDeleteDialog(position);
	}
}
