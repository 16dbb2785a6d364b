/*
 * Click handler for a goods link. It builds a Bundle holding its goods id under "goodsid" and asks
 * MiddleManager.getInstance() to change the view to GoodsDetailView with that Bundle.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class GoodsDetailLinkClickListener implements OnClickListener {
    final HomePageView.HomePageAdapter adapter;
    private final String goodsId;

    GoodsDetailLinkClickListener(HomePageView.HomePageAdapter adapter, String goodsId) {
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
