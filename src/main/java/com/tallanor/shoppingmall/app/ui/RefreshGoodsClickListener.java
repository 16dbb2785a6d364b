/*
 * Swaps the "more" text for the loading layout. It then runs GoodsListRefreshRunnable on a new
 * thread, so the fetch stays off the UI thread and the result comes back through the activity's
 * handler.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class RefreshGoodsClickListener implements View.OnClickListener {
	final CategoryToGoodsActivity activity;

	RefreshGoodsClickListener(CategoryToGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.moreText.setVisibility(View.GONE);
		activity.loadLayout.setVisibility(View.VISIBLE);
		new Thread(new GoodsListRefreshRunnable(this)).start();
	}
}
