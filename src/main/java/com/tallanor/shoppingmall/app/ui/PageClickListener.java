/*
 * Moves the activity's ViewPager to a fixed page when clicked; each instance is built with the
 * page index it selects.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

public class PageClickListener implements View.OnClickListener {

    final SellGoodsInfoActivity activity;
    private int position = 0;

    public PageClickListener(SellGoodsInfoActivity paSellGoodsInfoActivity, int i) {
        this.activity = paSellGoodsInfoActivity;
        this.position = i;
    }
    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(position);
    }
}
