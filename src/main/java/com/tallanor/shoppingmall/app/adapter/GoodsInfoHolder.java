/*
 * Row holder for the cart list bound by CartAdapter. afinal injects the image, title, price, count
 * and quantity editor from their @ViewInject ids.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class GoodsInfoHolder {

    final CartAdapter adapter;
    @ViewInject(id = R.id.iv_goods)
    SmartImageView    image;

    @ViewInject(id = R.id.tv_title)
    TextView          title;

    @ViewInject(id = R.id.jiage)
    TextView          price;

    @ViewInject(id = R.id.tv_num)
    TextView          num;

    /**
     * CartQuantityWatcher reads this field and resets it to the stock value when the typed count
     * exceeds stock.
     */
    @ViewInject(id = R.id.et_goodsum)
    EditText          goodsNum;

    public GoodsInfoHolder(CartAdapter adapter, View v) {
        this.adapter = adapter;
        // Must run before any field is used, since they stay null until injected.
        FinalActivity.initInjectedView(this, v);// afinal 注入控件
    }

}
