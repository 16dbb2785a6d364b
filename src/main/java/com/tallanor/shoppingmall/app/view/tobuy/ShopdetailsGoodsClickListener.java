/*
 * Handles taps on the goods list inside ShopdetailsView's pager, reaching the shop's goods through
 * the pager adapter.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class ShopdetailsGoodsClickListener implements AdapterView.OnItemClickListener {
    /**
     * Used only to reach shopdetailsView.list, the goods list filled by the on-sell load.
     */
    final ShopdetailsView.MyPagerAdapter adapter;

    ShopdetailsGoodsClickListener(final ShopdetailsView.MyPagerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    // Opens the detail view of the selected goods.
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position indexes the view's list directly, so that list must be the one shown on
        // screen; the base id is passed under 'goodsid'.
        final GoodsEntity temp = (GoodsEntity) this.adapter.shopdetailsView.list.get(position);
        final Bundle bundle = new Bundle();
        bundle.putString("goodsid", temp.getGoodsbaseid());
        MiddleManager.getInstance().changeView(GoodsDetailView.class, bundle);
    }
}
