/*
 * Asks the server whether the shop in the given FavoriteEntity is a favorite, then syncs
 * ShopdetailsView's icon, favid and isfavorite with the answer. favid is kept only while the shop
 * is a favorite and is cleared otherwise.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.api.FavoriteService;

class ShopdetailsFavoriteCheckTask extends AsyncTask<FavoriteEntity, Void, Object> {

    final ShopdetailsView view;

    ShopdetailsFavoriteCheckTask(final ShopdetailsView view) {
        super();
        this.view = view;
    }

    protected ResponseEntity checkFavorite(final FavoriteEntity... fe) {
        return FavoriteService.checkIsFavorite(fe[0]);
    }

    protected void showFavoriteState(final ResponseEntity re) {
        // A null response, a failed code or an empty list all leave the current icon and state
        // unchanged.
        if (re != null) {
            if (re.getCode().equals("0")) {
                if ((re.getList() != null) && (re.getList().size() >= 1)) {
                    // Only the first entry is read.
                    final FavoriteEntity fe = (FavoriteEntity) re.getList().get(0);
                    if (fe.getFlag()) {
                        this.view.favorites.setImageResource(R.drawable.isfavorites2);
                        // The icon, favid and isfavorite are always changed together in each
                        // branch, so they stay consistent with one another.
                        this.view.favid = fe.getFavid();
                        this.view.isfavorite = true;
                    }
                    else {
                        this.view.favid = null;
                        this.view.isfavorite = false;
                        this.view.favorites.setImageResource(R.drawable.isfavorites1);
                    }
                }
            }
        }
    }

    @Override
    protected Object doInBackground(final FavoriteEntity... params) {
        return checkFavorite(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showFavoriteState((ResponseEntity)result);
    }
}
