/*
 * Slides MyOrder's cursor image to the selected tab whenever the pager page changes. The per-tab
 * step is read once from MyOrder's offset and bmpW, so initImage has to run before this listener
 * is built.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrder myOrder;
    private int one;

    public MyOnPageChangeListener(MyOrder myOrder) {
        this.myOrder = myOrder;
        // With a 720 px screen and a 120 px bitmap, offset is 120 and one is 360, half the screen
        // width.
        one = myOrder.offset * 2 + myOrder.bmpW;// 页卡1 -> 页卡2 偏移量
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Animation animation = new TranslateAnimation(one * myOrder.currIndex, one * position, 0, 0);
        myOrder.currIndex = position;
        animation.setFillAfter(true);
        animation.setDuration(200);
        myOrder.image.startAnimation(animation);
        int i = myOrder.currIndex + 1;
    }

}
