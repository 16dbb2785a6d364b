/*
 * Click handler that opens the add-to-cart popup for the goods shown by GoodsInfoPagerAdapter,
 * keyed by that goods' base id.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.app.Activity;
import android.view.View;

import com.tallanor.shoppingmall.app.widget.AddtocartPopupwindows;

class AddToCartClickListener implements View.OnClickListener {

    final GoodsInfoPagerAdapter adapter;

    AddToCartClickListener(GoodsInfoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 显示加入购物车弹出框
        if (adapter.goods != null) {
            // The adapter's context is cast to Activity because the popup is anchored to its
            // window's decor view. The popup is kept in adapter.pop.
            adapter.pop = new AddtocartPopupwindows(adapter.context, ((Activity)adapter.context).getWindow()
                    .getDecorView(), adapter.goods.getGoodsbaseid());

        }

    }

}
