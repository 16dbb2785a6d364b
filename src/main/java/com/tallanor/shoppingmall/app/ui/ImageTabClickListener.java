/*
 * Each listener holds one fixed page index; a click switches the activity's viewPager to that
 * page.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

public class ImageTabClickListener implements View.OnClickListener {
	final GoodsDetailsActivity activity;

	private int index = 0;

	public ImageTabClickListener(GoodsDetailsActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(index);
	}
}
