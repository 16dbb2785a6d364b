/*
 * Removes the adapter's current favorite on a background thread by passing adapter.favoriteId to
 * FavoriteService.deleteFavorite. On success, onPostExecute resets the icon and clears the
 * adapter's favorite state. On failure it shows the server's description.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CancelFavoriteTask extends AsyncTask<String, Void, Object> {

    final FavoriteClickListener clickListener;

    CancelFavoriteTask(FavoriteClickListener     clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The id is read from the adapter when the task runs. The String argument passed in by
     * FavoriteClickListener carries the same value and is not used.
     */
    protected ResponseEntity requestCancelFavorite(String... params) {
        // 执行请求
        ResponseEntity response = FavoriteService.deleteFavorite(clickListener.adapter.favoriteId);
        return response;
    }

    protected void handleCancelFavoriteResult(ResponseEntity response) {
        // 处理请求结果
        if ("0".equals(response.getCode())) {
            clickListener.adapter.viewHolder.favoriteIcon.setImageResource(R.drawable.isfavorites1);
            DialogUtil.showToast(clickListener.adapter.context, "已取消收藏！");
            // Clearing favorited and favoriteId makes the next click on the icon start an
            // AddFavoriteTask instead of another cancel.
            clickListener.adapter.favorited = false;
            clickListener.adapter.favoriteId = null;
        } else {
            DialogUtil.showToast(clickListener.adapter.context, response.getDesc());
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return requestCancelFavorite(params);
    }

    @Override
    protected void onPostExecute(Object response) {
        handleCancelFavoriteResult((ResponseEntity)response);
    }
}
