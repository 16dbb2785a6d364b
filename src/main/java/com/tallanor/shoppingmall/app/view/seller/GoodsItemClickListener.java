/*
 * Opens SellGoodsInfoView for a tapped goods row, passing the row's goodsbaseid in the bundle.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SellGoodsListView listView;

    GoodsItemClickListener(SellGoodsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Positions at or beyond list.size() have no goods entry, so they are ignored rather than
        // passed to get, where they would throw.
        if (i < listView.list.size()) {
            GoodsEntity goodsEntity = (GoodsEntity) listView.list.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("goodsbaseid", goodsEntity.getGoodsbaseid());

            MiddleManager.getInstance().changeView(SellGoodsInfoView.class, bundle);
        }
    }
}
