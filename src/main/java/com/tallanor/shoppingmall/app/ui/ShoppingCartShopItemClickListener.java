/*
 * The tapped position indexes ShoppingCartShopListActivity.cartShops directly, the same list
 * CartShopAdapter draws, and that shop's id goes to ShoppingCartListActivity as the "shopid"
 * extra.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A row tap opens the cart list of that row's shop.
 */
class ShoppingCartShopItemClickListener implements AdapterView.OnItemClickListener {
	final ShoppingCartShopListActivity activity;
	ShoppingCartShopItemClickListener(ShoppingCartShopListActivity shoppingcartshoplistactivity) {
		super();
		activity=shoppingcartshoplistactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				ShoppingCartListActivity.class);
		// The position matches cartShops only while the list view has no header rows; each header
		// would shift it by one.
		intent.putExtra("shopid", activity.cartShops.get(position).getShopid());
		activity.startActivity(intent);
	}

}
