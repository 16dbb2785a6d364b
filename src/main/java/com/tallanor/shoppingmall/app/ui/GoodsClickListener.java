/*
 * Opens SellGoodsInfoActivity for the tapped goods row and passes its goodsbaseid as the
 * "goodsbaseid" extra.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

class GoodsClickListener implements AdapterView.OnItemClickListener  {

    final SellGoodsListActivity activity;

    GoodsClickListener(SellGoodsListActivity paSellGoodsListActivity){
        this.activity = paSellGoodsListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes activity.goods, the list LoadGoodsListTask gives to the adapter, so the
        // two must stay in step.
        GoodsEntity entity = (GoodsEntity) activity.goods.get(position);
        Intent intent = new Intent(activity, SellGoodsInfoActivity.class);
        intent.putExtra("goodsbaseid", entity.getGoodsbaseid());
        activity.startActivity(intent);
    }
}
