package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.api.FavoriteService;

/**
 * Fetches the favourite list and attaches the adapter once data is present.
 */
class LoadFavoritesTask extends AsyncTask {
	final ShopCollection collection;
	LoadFavoritesTask(ShopCollection shopcollection) {
		super();
		collection=shopcollection;
	}

	/**
	 * 加载收藏列表
	 */
	protected ResponseEntity fetchFavorites(FavoriteEntity... params) {
		// Only params[0] is used. The caller must pass a FavoriteEntity[] for the cast below.
		return FavoriteService.getFavorite(params[0]);
	}

	@SuppressWarnings("unchecked")
	protected void showFavorites(ResponseEntity response) {
		// 更新UI
		if ("0".equals(response.getCode())) {
			// Replaced on every success, even when the new value is null or empty.
			collection.favoriteList = response.getList();
			// 收藏商品列表界面不为空时
			if (collection.favoriteList != null && collection.favoriteList.size() > 0) {
				// The adapter is attached only when there are items. An empty result shows no
				// message.
				collection.favoriteListView.setAdapter(collection.favoriteAdapter);
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchFavorites((FavoriteEntity[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFavorites((ResponseEntity)result);
	}
}
