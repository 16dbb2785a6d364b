/*
 * First-run guide made of four swipeable pages with a row of four indicator images. init inflates
 * the host layout, injects the indicator views and builds the views list of page layouts in
 * display order. setListener attaches the page listener and a StartPageAdapter built from this
 * view. The button on the last page records that the guide was seen and hands over to HomeView.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BottomManager;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The First time to open the APP ，Guide to interface 第一次启动时，进少导界面
 *
 */
public class StartPageView extends BaseView {
	@ViewInject(id = R.id.whatsnew_viewpager)
	private ViewPager mViewPager;
	@ViewInject(id = R.id.page0)
	ImageView mPage0;
	@ViewInject(id = R.id.page1)
	ImageView mPage1;
	@ViewInject(id = R.id.page2)
	ImageView mPage2;
	@ViewInject(id = R.id.page3)
	ImageView mPage3;
	/**
	 * Holds the four page views in display order; index 3 carries the lijitiyan button.
	 */
	ArrayList<View> views;
	int currIndex = 0; // 当前页卡编号

	public StartPageView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public StartPageView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 8;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.start_page,
				null);
		FinalActivity.initInjectedView(this, showInMiddle);

		LayoutInflater lf = LayoutInflater.from(context);
		View w01 = lf.inflate(R.layout.w01, null);
		View w02 = lf.inflate(R.layout.w02, null);
		View w03 = lf.inflate(R.layout.w03, null);
		View w04 = lf.inflate(R.layout.w04, null);
		// The button lives in the last page layout rather than in start_page, so it is looked up
		// on w04 instead of through @ViewInject.
		Button lijitiyan = (Button) w04.findViewById(R.id.lijitiyan);
		lijitiyan.setOnClickListener(this);
		views = new ArrayList<View>();
		views.add(w01);
		views.add(w02);
		views.add(w03);
		views.add(w04);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lijitiyan:
			SharedPreferences firstSharedPreferences = context.getSharedPreferences("setting.ini", Context.MODE_PRIVATE);
			// Writes FIRST=false to the same "setting.ini" preferences file that RongzhiView
			// reads. commit writes synchronously, so the flag is stored before the view switch.
			firstSharedPreferences.edit().putBoolean("FIRST", false).commit();
			MiddleManager.getInstance().changeView(HomeView.class);
			// Shows the bottom bar together with HomeView.
			BottomManager.getInstrance().changeBottomVisiblity(View.VISIBLE);
			break;

		default:
			break;
		}

	}

	@Override
	protected void setListener() {
		StartPageAdapter spa = new StartPageAdapter(this);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mViewPager.setAdapter(spa);
	}

	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Each case lights the selected indicator and resets only its direct neighbours, so
			// the row stays right when pages move one step at a time. Example: selecting 2 sets
			// mPage2 to page_now and mPage1 and mPage3 to page, and leaves mPage0 as it was.
			switch (position) {
			case 0:
				mPage0.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page_now));
				mPage1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page));
				break;
			case 1:
				mPage1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page_now));
				mPage0.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page));
				break;
			case 2:
				mPage2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page_now));
				mPage1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page));
				break;
			case 3:
				mPage3.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page_now));
				mPage2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.page));
				break;
			}
			// Records the selected position after the indicators are updated.
			currIndex = position;
		}
	}
}
