/*
 * Opens the goods detail screen for one goods id. The click puts the id under the key "goodsid" in
 * a new Bundle and asks the MiddleManager singleton to switch to GoodsDetailView with that bundle.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class GoodsDetailButtonClickListener implements OnClickListener {
    final HomePageView.HomePageAdapter adapter;
    private final String goodsId;

    GoodsDetailButtonClickListener(HomePageView.HomePageAdapter adapter, String goodsId) {
        this.adapter = adapter;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsId);
        MiddleManager.getInstance().changeView(
                GoodsDetailView.class,
                bundle);
    }

}
