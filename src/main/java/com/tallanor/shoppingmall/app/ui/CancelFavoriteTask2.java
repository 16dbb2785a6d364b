/*
 * Deletes one favorite on the server off the UI thread, then updates the favorites screen on the
 * UI thread. doInBackground calls cancelFavorite, which sends the favorite's favid to
 * FavoriteService.deleteFavorite. onPostExecute casts the result back to ResponseEntity and passes
 * it to handleCancelResult. A code of "0" drops the entry from the activity's shared favorites
 * list and refreshes wishlistAdapter; any other code shows the server's desc text.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CancelFavoriteTask2 extends AsyncTask<Void, Void, Object> {
	/**
	 * The task reaches the favorites list, the adapter and a Context through
	 * listener.adapter.activity.
	 */
	final FavoriteRemoveClickListener listener;
	private final FavoriteEntity favorite;
	private final int position;

	CancelFavoriteTask2(FavoriteRemoveClickListener listener,
			FavoriteEntity favorite, int position) {
		this.listener = listener;
		this.favorite = favorite;
		this.position = position;
	}

	protected ResponseEntity cancelFavorite(Void... params) {
		return FavoriteService.deleteFavorite(favorite.getFavid());
	}

	protected void handleCancelResult(ResponseEntity response) {
		if ("0".equals(response.getCode())) {
			// The local entry is removed only after the server reports success, by the entry
			// itself rather than an index, since other removals may have shifted the list.
			listener.adapter.activity.favorites.remove(favorite); // 移除现有收藏夹中的收藏内容
			listener.adapter.activity.wishlistAdapter.notifyDataSetChanged();
			Toast.makeText(listener.adapter.activity.getActivity(),
					"取消收藏成功。", Toast.LENGTH_SHORT).show();
		} else {
			DialogUtil.showToast(listener.adapter.activity.getActivity(),
					response.getDesc());
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return cancelFavorite(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleCancelResult((ResponseEntity) result);
	}

}
