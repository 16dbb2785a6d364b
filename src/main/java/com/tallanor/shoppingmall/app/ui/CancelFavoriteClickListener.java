/*
 * Click handler for a favourite row's heart icon: each tap starts a CancelFavoriteTask with the
 * favourite and row position captured when the row was drawn.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;

class CancelFavoriteClickListener implements View.OnClickListener {
	final FavoriteShopAdapter adapter;
	private final FavoriteEntity favorite;
	private final int position;
	CancelFavoriteClickListener(FavoriteShopAdapter favoriteshopadapter, final FavoriteEntity fav, int pos) {
		super();
		adapter=favoriteshopadapter;
		favorite=fav;
		position=pos;
	}

	@Override
	public void onClick(View arg0) {// 在点击中处理取消收藏功能
		// A new task is built on every click because an AsyncTask instance can be executed only
		// once.
		new CancelFavoriteTask(this, favorite, position).execute(new Void[0]);
	}
}
