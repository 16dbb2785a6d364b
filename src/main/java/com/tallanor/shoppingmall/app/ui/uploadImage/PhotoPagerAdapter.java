/*
 * Pager adapter that serves a list of page views to PhotoActivity's ViewPager; setPages replaces
 * the list and recomputes the page count.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
	final PhotoActivity activity;
	private ArrayList<View> pages;
	/**
	 * Cached size of pages, kept in step by the constructor and setPages; it is zero for a null
	 * list.
	 */
	private int pageCount;

	public PhotoPagerAdapter(PhotoActivity activitys, ArrayList arraylist) {
		activity = activitys;
		pages = arraylist;
		pageCount = pages == null ? 0 : pages.size();
	}

	public void setPages(ArrayList<View> arraylist) {
		pages = arraylist;
		pageCount = pages == null ? 0 : pages.size();
	}

	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView(pages.get(position % pageCount));
	}

	@Override
	public void finishUpdate(View view) {

	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public int getItemPosition(Object obj) {
		// POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all pages
		// after one is removed.
		return POSITION_NONE;
	}

	/**
	 * Positions are taken modulo pageCount, e.g. position 5 with 3 pages maps to page 2.
	 */
	@Override
	public Object instantiateItem(View view, int position) {
		// Any exception from addView, such as a view that already has a parent, is ignored, and
		// the page is still returned.
		try {
			((ViewPager) view).addView(
					(View) (pages.get(position % pageCount)), 0);
		} catch (Exception exception) {
		}
		return pages.get(position % pageCount);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		boolean flag;
		if (view == obj)
			flag = true;
		else
			flag = false;
		return flag;
	}
}
