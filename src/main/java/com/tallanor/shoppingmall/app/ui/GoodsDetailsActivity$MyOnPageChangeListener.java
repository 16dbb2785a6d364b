package com.tallanor.shoppingmall.app.ui;

import android.support.v4.view.ViewPager;

/**
 * Every callback is empty, so changing pages does nothing here.
 */
public class GoodsDetailsActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

	}

}
