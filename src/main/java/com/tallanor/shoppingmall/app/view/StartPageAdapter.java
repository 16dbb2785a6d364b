/*
 * Pages through the views held in StartPageView.views, with each page's key being the View itself.
 * instantiateItem adds the view at a position to the ViewPager, and destroyItem removes the same
 * one. isViewFromObject matches them by identity.
 */
package com.tallanor.shoppingmall.app.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class StartPageAdapter extends PagerAdapter {

    final StartPageView startPageView;

    StartPageAdapter(StartPageView view) {
        super();
        startPageView = view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(startPageView.views.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the list's size each time it is asked for.
        return startPageView.views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(startPageView.views.get(position));
        // Returning the view itself as the key is what lets isViewFromObject use a plain identity
        // check.
        return startPageView.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
