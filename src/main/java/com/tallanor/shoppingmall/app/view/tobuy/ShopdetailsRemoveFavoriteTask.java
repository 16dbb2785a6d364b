/*
 * Deletes a favorite in the background. On success it switches ShopdetailsView back to the
 * not-favorite icon and clears isfavorite and favid.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class ShopdetailsRemoveFavoriteTask extends AsyncTask<String, Void, Object> {
    final ShopdetailsView view;

    ShopdetailsRemoveFavoriteTask(final ShopdetailsView view) {
        super();
        this.view = view;
    }

    protected ResponseEntity removeFavorite(final String... fe) {
        // Only the first string parameter is sent to deleteFavorite; any others are ignored.
        return FavoriteService.deleteFavorite(fe[0]);
    }

    protected void showRemoveFavoriteResult(final ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            DialogUtil.showToast(this.view.context, "已取消收藏！");
            this.view.favorites.setImageResource(R.drawable.isfavorites1);
            this.view.isfavorite = false;
            this.view.favid = null;
        }
        else {
            // On failure the icon and state are kept and no re-check runs, unlike the add task.
            DialogUtil.showToast(this.view.context, result.getDesc());
        }
    }

    @Override
    protected Object doInBackground(final String... params) {
        return removeFavorite(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showRemoveFavoriteResult((ResponseEntity)result);
    }

}
