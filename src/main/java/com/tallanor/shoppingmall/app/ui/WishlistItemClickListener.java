package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.GoodsDetailView;

/**
 * Opens the goods detail view for a tapped favorite without starting an activity. The row's
 * objectid goes into a Bundle as "goodsid", and MiddleManager switches to GoodsDetailView with
 * that bundle. The position indexes the same favorites list that WishlistAdapter draws from.
 */
class WishlistItemClickListener implements AdapterView.OnItemClickListener {
	final CommodityWishlist activity;

	WishlistItemClickListener(CommodityWishlist activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FavoriteEntity favoriteEntity = (FavoriteEntity) activity.favorites.get(position);
		String goodsid = favoriteEntity.getObjectid();
		Bundle bundle = new Bundle();
		bundle.putString("goodsid", goodsid);
		MiddleManager.getInstance().changeView(GoodsDetailView.class, bundle);
	}
}
