/*
 * Holds the views of one shop block in the cart: shop name, checkout button, total amount and the
 * layout that holds the goods rows. afinal binds each field from the container passed to the
 * constructor; the checkout button's id is the jiesuan case handled by CartItemClickListener.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 购物车列表视图缓冲类
 */
class ShopHeaderHolder {

    @ViewInject(id = R.id.shopName)
    TextView    shopName;
    @ViewInject(id = R.id.jiesuan)
    Button      checkoutButton;
    @ViewInject(id = R.id.amount)
    TextView    amount;
    @ViewInject(id = R.id.lv_goods)
    LinearLayout goodsList;

    final CartListView cartListView;

    public ShopHeaderHolder(CartListView cartListView, View container) {
        this.cartListView = cartListView;
        FinalActivity.initInjectedView(this, container);
    }
}
