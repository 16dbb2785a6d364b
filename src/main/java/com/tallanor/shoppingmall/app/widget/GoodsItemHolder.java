/*
 * Holds the views of one goods row in the cart, bound by afinal's annotation injection. Each field
 * is looked up by the id in its @ViewInject annotation inside the container passed to the
 * constructor, and the holder keeps the owning cart list view.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class GoodsItemHolder {

    @ViewInject(id = R.id.iv_goodsPic)
    SmartImageView goodsImage;
    @ViewInject(id = R.id.title)
    TextView title;
    @ViewInject(id = R.id.stock)
    TextView stock;
    @ViewInject(id = R.id.price)
    TextView price;
    /**
     * QuantityWatcher rewrites this field's text whenever the typed quantity falls outside 1 to
     * the stock.
     */
    @ViewInject(id = R.id.count)
    EditText count;
    @ViewInject(id = R.id.delete)
    ImageView deleteIcon;

    final CartListView cartListView;

    public GoodsItemHolder(CartListView cartListView, View container) {
        this.cartListView = cartListView;
        FinalActivity.initInjectedView(this, container);
    }


}
