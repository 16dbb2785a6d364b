/*
 * Adds the shown shop to the logged-in member's favorites in the background. It then toasts the
 * outcome and asks the view to re-check the favorite state.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.FavoriteService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class ShopdetailsAddFavoriteTask extends AsyncTask<Void, Void, Object> {
    final ShopdetailsView view;

    ShopdetailsAddFavoriteTask(final ShopdetailsView view) {
        super();
        this.view = view;
    }

    // Adds the shop to the current member's favorites (favtype "2").
    protected ResponseEntity addFavorite(final Void... arg0) {
        final FavoriteEntity fe = new FavoriteEntity();
        fe.setObjectid(this.view.shop.getShopid());
        // Requires a non-null current user; the member id is read from LegalData when the request
        // is built.
        fe.setMemberid(LegalData.getCurrentUser().getMemberid());
        fe.setFavtype("2");
        return FavoriteService.addFavorite(fe);
    }

    // Notifies the user and refreshes the favorite state of the shop.
    protected void showAddFavoriteResult(final ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            DialogUtil.showToast(this.view.context, "已加入收藏夹！");
            // Only the icon changes here. favid and isfavorite are set by the check that follows.
            this.view.favorites.setImageResource(R.drawable.isfavorites2);
        }
        else {
            DialogUtil.showToast(this.view.context, result.getDesc());
        }
        // Runs on success and failure alike, so the icon, favid and isfavorite end up matching
        // what the server reports.
        this.view.isfavorites(this.view.shop.getShopid());
    }

    @Override
    protected Object doInBackground(final Void... params) {
        return addFavorite(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showAddFavoriteResult((ResponseEntity)result);
    }
}
