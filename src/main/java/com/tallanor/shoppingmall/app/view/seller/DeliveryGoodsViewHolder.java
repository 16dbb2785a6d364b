/*
 * Holds the four widgets of one delivery-goods row. afinal's FinalActivity.initInjectedView fills
 * each @ViewInject field by looking up its id in the given view, so the constructor must receive
 * the inflated row.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class DeliveryGoodsViewHolder {
	final DeliveryGoodsAdapter adapter;
	@ViewInject(id = R.id.goodsPic)
    SmartImageView goodsPic;
	@ViewInject(id = R.id.goodsName)
    TextView goodsName;
	@ViewInject(id = R.id.payprice)
    TextView payPrice;
	@ViewInject(id = R.id.goodsnum)
    TextView goodsNum;
	
	public DeliveryGoodsViewHolder(DeliveryGoodsAdapter adapter, View view) {
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, view);
	}
}
