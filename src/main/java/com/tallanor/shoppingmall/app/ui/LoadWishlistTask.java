/*
 * Fetches the favorites that match the given FavoriteEntity and publishes them to
 * CommodityWishlist. On code "0" the list replaces activity.favorites, which WishlistAdapter reads
 * for every row.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;

class LoadWishlistTask extends AsyncTask<FavoriteEntity, Void, Object> {
	final CommodityWishlist activity;

	LoadWishlistTask(CommodityWishlist activity) {
		this.activity = activity;
	}

	protected ResponseEntity fetchWishlist(FavoriteEntity... params) {
		return FavoriteService.getFavorite(params[0]);
	}

	protected void showWishlist(ResponseEntity response) {
		if ("0".equals(response.getCode())) { // 返回信息正常
			activity.favorites = response.getList();
			// The adapter is attached only when there is at least one entry. An empty or null
			// result, or any other code, leaves the view as it was.
			if (activity.favorites != null
					&& activity.favorites.size() > 0) {
				activity.wishlistView.setAdapter(activity.wishlistAdapter);
			}
		}

	}

	@Override
	protected Object doInBackground(FavoriteEntity... params) {
		return fetchWishlist(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showWishlist((ResponseEntity) result);
	}
}
