/*
 * Writes each newly selected ViewPager page position into the owning PhotoActivity's currentIndex,
 * so code acting on the current page sees the one the user swiped to rather than the one opened
 * from the intent; scrolling progress is ignored.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.support.v4.view.ViewPager;

/**
 * Keeps PhotoActivity.currentIndex on the page shown.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
