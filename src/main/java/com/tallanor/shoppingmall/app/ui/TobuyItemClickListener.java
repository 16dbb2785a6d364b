/*
 * Opens the goods detail screen when a row on the to-buy list is tapped.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TobuyItemClickListener implements
		AdapterView.OnItemClickListener {

	final TobuyActivity activity;

	TobuyItemClickListener(TobuyActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.goods.get(arg2);
		// The Intent carries no extras, so no goods entry reaches the detail screen.
		Intent intent = new Intent(activity, GoodsInfoActivity.class);
		activity.startActivity(intent);
	}

}
