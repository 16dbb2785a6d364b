/*
 * Order screen with buy and sell tabs in a ViewPager and a cursor image that slides under the tab
 * labels. init inflates and injects the layout, places the cursor with initImage and installs
 * MyOnPageChangeListener, which reads and updates bmpW, offset, currIndex and image here. onResume
 * creates new BuyOrderList and SellOrderList fragments each time, puts them behind an
 * OrderPagerAdapter and selects the tab given by the bundle's isBuy flag. Tapping a tab label
 * switches the page.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MyOrder extends BaseView {
    @ViewInject(id = R.id.cursor)
    ImageView image;

    @ViewInject(id = R.id.order_viewPager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.tv_buyOrder)
    private TextView buy;
    @ViewInject(id = R.id.tv_sellOrder)
    private TextView sales;

    /**
     * These hold the cursor bitmap width, the cursor's left margin within a tab and the current
     * page, all shared with MyOnPageChangeListener.
     */
    int bmpW;
    int offset, currIndex;

    List<Fragment> views;


    public MyOrder(Context context) {
        super(context);
    }

    public MyOrder(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        // 04 is an octal literal whose value is 4.
        return 04;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.my_buy_orderlist, null);
        FinalActivity.initInjectedView(this, showInMiddle);
        // Must run before the listener below is constructed, because its constructor reads offset
        // and bmpW.
        initImage();
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
    }

    @Override
    protected void setListener() {
        this.sales.setOnClickListener(this);
        this.buy.setOnClickListener(this);
    }

    OrderPagerAdapter adapter;

    public void initImage() {
        bmpW = BitmapFactory
                .decodeResource(context.getResources(), R.drawable.pager_tabstrip)
                .getWidth();// 获取图片宽度
        // context is cast to Activity here and to FragmentActivity in onResume, so this view needs
        // a FragmentActivity as its context.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centers the cursor in the first half of the screen: a 720 px screen and a 120 px bitmap
        // give (360 - 120) / 2 = 120.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        image.setImageMatrix(matrix);// 设置动画初始位置

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buyOrder:
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_sellOrder:
                viewPager.setCurrentItem(1);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no bundle, or no isBuy key in it, the buy tab is shown.
        boolean isBuy = true;
        if (bundle != null) {
            isBuy = bundle.getBoolean("isBuy", true);
        }
        views = new ArrayList<Fragment>();
        BuyOrderList buyfragment = new BuyOrderList();
        views.add(buyfragment);
        SellOrderList sellFragment = new SellOrderList();
        views.add(sellFragment);
        adapter = new OrderPagerAdapter(this, ((FragmentActivity) context)
                .getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        if (isBuy) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }

    }


}
