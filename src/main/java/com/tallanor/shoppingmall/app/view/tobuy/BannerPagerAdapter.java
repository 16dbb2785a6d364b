/*
 * Pager adapter over HomePageView.imageViewList that maps any page position onto an image by
 * modulo, so the huge count lets the banner keep scrolling.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
	final HomePageView homePageView;

	BannerPagerAdapter(HomePageView homePageView) {
		this.homePageView = homePageView;
	}

	@Override
	public int getCount() {
		if (homePageView.imageViewList.size() < 3) {
			return homePageView.imageViewList.size();
		}
		// pages repeat endlessly once there are at least three images
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			// With three images, position 7 shows image 1. Views are not removed in destroyItem,
			// so a reused image may still have a parent; addView then throws, and the catch lets
			// that attached view be returned.
			container.addView(homePageView.imageViewList.get(position % homePageView.imageViewList.size()));
		} catch (Exception e) {
		}
		return homePageView.imageViewList.get(position % homePageView.imageViewList.size());
	}

}
