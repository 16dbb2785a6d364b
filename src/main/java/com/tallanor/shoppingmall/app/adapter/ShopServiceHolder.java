/*
 * Row holder for ShopServiceAdapter. afinal injects the name and price text views from their
 * @ViewInject ids.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShopServiceHolder {
    
    final ShopServiceAdapter adapter;
    
    @ViewInject(id = R.id.tv_name)
    public TextView         title;
    @ViewInject(id = R.id.tv_price)
    public TextView         price;
    
    public ShopServiceHolder(ShopServiceAdapter adapter, View v) {
        this.adapter = adapter;
        // Must run before title or price is used, since both stay null until injected.
        FinalActivity.initInjectedView(this, v);// afinal 注入控件
    }
}
