/*
 * Removes one shop from the user's favourites off the main thread. doInBackground calls
 * FavoriteService.deleteFavorite with the entry's favid, and onPostExecute passes the response to
 * handleCancelResult on the UI thread. On code "0" the entry is dropped from
 * ShopCollection.favorites and the list is redrawn; any other code shows the server's description
 * as a toast. The task reaches the list and its adapter through the click listener's adapter and
 * that adapter's collection field.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CancelFavoriteTask extends AsyncTask<Void, Void, Object> {
	final CancelFavoriteClickListener clickListener;
	private final FavoriteEntity favorite;
	private final int position;
	CancelFavoriteTask(CancelFavoriteClickListener cancelfavoriteclicklistener, final FavoriteEntity fav,
			final int pos) {
		super();
		clickListener=cancelfavoriteclicklistener;
		favorite=fav;
		position=pos;
	}

	protected ResponseEntity cancelFavorite(Void... params) {
		return FavoriteService.deleteFavorite(favorite.getFavid());
	}

	protected void handleCancelResult(ResponseEntity response) {
		// Server code "0" marks success; every other code, including an unknown one, goes to the
		// toast branch.
		if ("0".equals(response.getCode())) {
			// Removes the favourite entry itself, since positions captured when the row was drawn
			// shift down by one after notifyDataSetChanged redraws the rows.
			clickListener.adapter.collection.favorites.remove(favorite);
			// favoritesListener is the adapter that LoadFavoritesTask puts on the list, so this
			// redraw makes getCount see the shorter list.
			clickListener.adapter.collection.favoritesListener.notifyDataSetChanged();

			Toast.makeText(clickListener.adapter.collection.getActivity(), "取消收藏成功。", Toast.LENGTH_SHORT)
			.show();
		} else {
			DialogUtil.showToast(clickListener.adapter.collection.getActivity(), response.getDesc());
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return cancelFavorite(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast matches the ResponseEntity that doInBackground returns through cancelFavorite.
		handleCancelResult((ResponseEntity)result);
	}
}
