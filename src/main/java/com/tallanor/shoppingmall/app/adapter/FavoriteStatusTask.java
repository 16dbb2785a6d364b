/*
 * Asks the server whether a goods item is in the member's favorites and copies the answer into
 * GoodsInfoPagerAdapter. The caller supplies the query as the first FavoriteEntity argument.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;

/**
 * 
 * 查询该商品收藏状态http请求
 * 
 */
class FavoriteStatusTask extends AsyncTask<FavoriteEntity, Void, Object> {

    final GoodsInfoPagerAdapter adapter;

    FavoriteStatusTask(GoodsInfoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * params[0] must be present. Calling execute with no arguments would throw here on the worker
     * thread.
     */
    protected ResponseEntity requestFavoriteInfo(FavoriteEntity... params) {
        // 请求
        ResponseEntity response = FavoriteService.checkIsFavorite(params[0]);
        return response;
    }

    protected void handleFavoriteInfo(ResponseEntity response) {
        // 处理请求结果
        if (response != null && response.getCode().equals("0")) {
            // 收藏状态
            FavoriteEntity favoriteResult = (FavoriteEntity) response.getList().get(0);
            // Both values are reset before the flag is read, so a stale favoriteId never survives
            // a negative answer. The icon itself is only changed when the flag is true.
            adapter.favorited = false;
            adapter.favoriteId = null;
            if (favoriteResult.getFlag()) {
                adapter.viewHolder.favoriteIcon.setImageResource(R.drawable.isfavorites2);
                adapter.favorited = true;
                adapter.favoriteId = favoriteResult.getFavid();
            }
        }
    }

    /**
     * A null response or a non-"0" code leaves favorited, favoriteId and the icon as they were.
     */
    @Override
    protected Object doInBackground(FavoriteEntity... arg0) {
       
        return requestFavoriteInfo(arg0);
    }

    @Override
    protected void onPostExecute(Object response) {
        handleFavoriteInfo((ResponseEntity)response);
       
    }

}
