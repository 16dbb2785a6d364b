/*
 * Forwards a click on one row of the goods-for-sale list to the owning view's showInfo, passing
 * the row position it was created with.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

/**
 * 上架商品列表条目的点击监听
 */
class SellGoodsClickListener implements View.OnClickListener {
	/**
	 * Fixed when the listener is built. If the adapter reuses row views, a new listener must be
	 * set for each row so the position stays correct.
	 */
	private final int position;
	final SellGoodsAdapter adapter;

	/**
	 * Constructor of SellGoodsClickListener.
	 * @param adapter
	 * @param position
	 */
	SellGoodsClickListener(SellGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.shangjiaView.showInfo(position);
	}
}
