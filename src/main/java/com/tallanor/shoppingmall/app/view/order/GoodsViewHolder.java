/*
 * Holds one goods row's title and price views, bound by afinal's ViewInject from the inflated row,
 * so getView can reuse them without looking them up again.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class GoodsViewHolder {
	@ViewInject(id = R.id.title)
	TextView title;
	@ViewInject(id = R.id.price)
	TextView price;
	final GoodsListAdapter adapter;

	public GoodsViewHolder(GoodsListAdapter goodsListAdapter,View view) {
		adapter = goodsListAdapter;
		FinalActivity.initInjectedView(this, view);
	}
}
