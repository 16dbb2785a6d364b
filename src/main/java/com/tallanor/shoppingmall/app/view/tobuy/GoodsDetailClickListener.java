/*
 * Switches to GoodsDetailView through the MiddleManager singleton. The goods id given at
 * construction goes to that view in a Bundle under the key "goodsid".
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class GoodsDetailClickListener implements OnClickListener {

	final HomePageView.HomePageAdapter adapter;
	private final String goodsId;

    GoodsDetailClickListener(HomePageView.HomePageAdapter adapter, String goodsId) {
        this.adapter = adapter;
        this.goodsId = goodsId;
    }

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("goodsid", goodsId);
		MiddleManager.getInstance().changeView(
				GoodsDetailView.class,
				bundle);
		
	}

}
