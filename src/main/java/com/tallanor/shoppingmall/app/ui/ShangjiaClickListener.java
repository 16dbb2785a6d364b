/*
 * Click handler that asks ShangjiaListActivity to run its loadShelvingGoods step.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class ShangjiaClickListener implements View.OnClickListener {
	final ShangjiaListActivity activity;
	ShangjiaClickListener(ShangjiaListActivity shangjialistactivity) {
		super();
		activity=shangjialistactivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.loadShelvingGoods();
	}
}
