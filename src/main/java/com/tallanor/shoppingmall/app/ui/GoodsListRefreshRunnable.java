package com.tallanor.shoppingmall.app.ui;

import com.tallanor.shoppingmall.app.config.LegalConstants;

class GoodsListRefreshRunnable implements Runnable {
	final RefreshGoodsClickListener listener;

	GoodsListRefreshRunnable(RefreshGoodsClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Passes the count already loaded and goodsPageSize as the batch size. Message 1 then tells
		// the handler that the fetch returned.
		listener.activity.fetchGoods(listener.activity.goodsList.size(),
				LegalConstants.goodsPageSize);
		android.os.Message message = listener.activity.handler
				.obtainMessage(1);
		listener.activity.handler.sendMessage(message);
	}
}
