/*
 * One listener is made for each list row, holding that row's favorite. Each click starts a new
 * CancelFavoriteTask2 and passes the listener itself, so the task can reach the adapter and its
 * activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;

class FavoriteRemoveClickListener implements View.OnClickListener {
	final WishlistAdapter adapter;
	private final FavoriteEntity favorite;
	private final int position;

	FavoriteRemoveClickListener(WishlistAdapter adapter,
			FavoriteEntity favorite, int position) {
		this.adapter = adapter;
		this.favorite = favorite;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		new CancelFavoriteTask2(this, favorite, position)
				.execute(new Void[0]);
	}

}
