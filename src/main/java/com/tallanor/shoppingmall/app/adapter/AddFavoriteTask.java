/*
 * Adds the goods shown by GoodsInfoPagerAdapter to the current member's favorites. doInBackground
 * builds a FavoriteEntity from the adapter's goodsId, the current user's member id and favtype
 * "1", then sends it through FavoriteService.addFavorite. onPostExecute runs on the UI thread: on
 * code "0" it shows a toast and switches the icon to the favorited image, otherwise it shows the
 * server's description. In both cases it then asks the adapter to re-check the favorite status.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * FavoriteClickListener starts this task only after its login check passes, so getCurrentUser() is
 * expected to return a user here.
 */
class AddFavoriteTask extends AsyncTask<Void, Void, Object> {

    final FavoriteClickListener clickListener;

    AddFavoriteTask(FavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected ResponseEntity requestAddFavorite(Void... params) {
        // 请求参数
        FavoriteEntity product = new FavoriteEntity();
        product.setObjectid(clickListener.adapter.goodsId);
        product.setMemberid(LegalData.getCurrentUser().getMemberid());
        product.setFavtype("1");
        // 执行请求
        ResponseEntity response = FavoriteService.addFavorite(product);
        return response;
    }

    /**
     * The icon is set here without changing favorited or favoriteId. Those values come from the
     * status re-check that follows.
     */
    protected void handleAddFavoriteResult(ResponseEntity response) {
        // 处理请求结果
        if ("0".equals(response.getCode())) {
            DialogUtil.showToast(clickListener.adapter.context, "已加入收藏夹！");
            clickListener.adapter.viewHolder.favoriteIcon.setImageResource(R.drawable.isfavorites2);
        } else {
            DialogUtil.showToast(clickListener.adapter.context, response.getDesc());
        }
        // 重新检查收藏状态
        clickListener.adapter.isFavorite(clickListener.adapter.goodsId);
    }

    /**
     * Runs on a worker thread. Its result reaches onPostExecute as an Object and is cast back to
     * ResponseEntity there.
     */
    @Override
    protected Object doInBackground(Void... params) {
        return requestAddFavorite(params);
    }

    @Override
    protected void onPostExecute(Object response) {
        handleAddFavoriteResult((ResponseEntity)response);
    }
}
