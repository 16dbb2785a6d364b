package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Any row tap opens the cart list. position and id are not used.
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
		// No extras are added, so ShoppingCartListActivity cannot tell which shop was tapped.
		Intent intent = new Intent(activity,
				ShoppingCartListActivity.class);
		activity.startActivity(intent);
	}

}
