/*
 * List adapter for the cart's shops, backed by the activity's cartShops list, so the count and
 * each item are read from that list on every call. Each row is inflated from
 * listview_item_shoppingcartshop and shows the shop's type count.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ShoppingCartShopEntity;

class CartShopAdapter extends BaseAdapter {
	final ShoppingCartShopListActivity activity;
	CartShopAdapter(ShoppingCartShopListActivity shoppingcartshoplistactivity) {
		super();
		activity=shoppingcartshoplistactivity;
	}

	@Override
	public int getCount() {
		return activity.cartShops.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cartShops.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so an id changes when rows before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ShoppingCartShopEntity shop = (ShoppingCartShopEntity) activity.cartShops
				.get(position);
		// A new row is inflated on every call and the recycled view passed in is ignored, so no
		// widget state carries over between rows.
		view = View.inflate(activity, R.layout.listview_item_shoppingcartshop,
				null);

		TextView tv_shopName = (TextView) view.findViewById(R.id.tv_shopName);
		TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
		// 设置商店里商品的种类数
		tv_count.setText(String.valueOf(shop.getTypeCount()));

		return view;
	}
}
