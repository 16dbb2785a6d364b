/*
 * Handles taps on a goods row under GoodsInfoPagerAdapter. A signed-in user is taken to
 * ShopdetailsView with the tapped GoodsEntity. Otherwise a toast is shown and the user is sent to
 * LoginView.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.ShopdetailsView;

class GoodsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final GoodsInfoPagerAdapter adapter;

    GoodsItemClickListener(GoodsInfoPagerAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onItemClick(AdapterView<?> adapView, View view, int position, long id) {
        // 判断是否登录
        if (LegalData.getCurrentUser() != null) {
            // 得到商品详情
            if (adapter.goodsList != null) {
                // position indexes goodsList directly. This matches the rows because
                // GoodsListLoadTask builds ShopListAdapter from the same list.
                GoodsEntity product = adapter.goodsList.get(position);
                // 携带参数
                Bundle bundle = new Bundle();
                // ShopdetailsView receives the goods under the key "shop", which must match what
                // that view reads.
                bundle.putSerializable("shop", product);
                // 转到商品详情View
                MiddleManager.getInstance().changeView(ShopdetailsView.class, bundle);
            }
        } else {
            // Shown before switching to LoginView, using the adapter's context.
            Toast toast = Toast.makeText(adapter.context, "您好，登录后才可进行该操作", Toast.LENGTH_SHORT);
            toast.show();
            MiddleManager.getInstance().changeView(LoginView.class);
        }

    }

}
