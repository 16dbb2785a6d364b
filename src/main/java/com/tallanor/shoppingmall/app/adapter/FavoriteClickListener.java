/*
 * Click handler for the favorite icon of the goods shown by GoodsInfoPagerAdapter. After a login
 * check, it starts CancelFavoriteTask when the goods is already favorited and AddFavoriteTask
 * otherwise.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;
import android.view.View;

import com.tallanor.shoppingmall.app.config.LegalData;

class FavoriteClickListener implements View.OnClickListener {

    final GoodsInfoPagerAdapter adapter;

    FavoriteClickListener(GoodsInfoPagerAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        // 判断登录
        if (adapter.goods != null) {
            // Continues only when redirectToLoginIfNeeded returns false. Otherwise the click does
            // nothing further here.
            if (!LegalData.redirectToLoginIfNeeded()) {
                // 检查收藏状态
                if (adapter.favorited) {// 取消收藏
                    // If favorited is true but no favorite id is known, the click is ignored,
                    // since the cancel request needs that id.
                    if (adapter.favoriteId != null) {
                        cancelFavorite();// 执行取消收藏
                    }
                } else {// 添加收藏
                    new AddFavoriteTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            }
        }

    }

    /**
     * 取消收藏
     */
    private void cancelFavorite() {
        new CancelFavoriteTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new String[]{adapter.favoriteId});
    }

}
