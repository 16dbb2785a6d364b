/*
 * Fetches the user's favourite shops in the background, using the FavoriteEntity passed to execute
 * as the query, then on the UI thread stores the result in ShopCollection.favorites. The list view
 * is given the collection's favoritesListener adapter only when the list has entries, and that
 * adapter reads favorites directly. A non-"0" code changes nothing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.api.FavoriteService;

class LoadFavoritesTask extends AsyncTask<FavoriteEntity, Void, Object> {
	final ShopCollection collection;
	LoadFavoritesTask(ShopCollection shopcollection) {
		super();
		collection=shopcollection;
	}

	/**
	 * 加载收藏列表
	 */
	protected ResponseEntity fetchFavorites(FavoriteEntity... params) {
		// Only params[0] is used.
		return FavoriteService.getFavorite(params[0]);
	}

	@SuppressWarnings("unchecked")
	protected void showFavorites(ResponseEntity response) {
		// 更新UI
		if ("0".equals(response.getCode())) {
			// Stored before the adapter is attached so that getCount and getView see the new list
			// from the first draw.
			collection.favorites = response.getList();
			// 收藏商品列表界面不为空时
			if (collection.favorites != null && collection.favorites.size() > 0) {
				collection.shopList.setAdapter(collection.favoritesListener);
			}
		}
	}

	@Override
	protected Object doInBackground(FavoriteEntity... params) {
		return fetchFavorites(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFavorites((ResponseEntity)result);
	}
}
