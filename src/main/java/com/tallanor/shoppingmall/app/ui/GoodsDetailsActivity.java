/*
 * Goods detail screen with three tab labels over a ViewPager of three inflated pages, built for
 * the "goodsid" intent extra. Each label's ImageTabClickListener holds a page index.
 * GoodsInfoPagerAdapter receives the pages, the goods id and the pager.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.GoodsInfoPagerAdapter;
import com.tallanor.shoppingmall.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity {

	ViewPager viewPager;
	private String goodsId;
	private TextView tabText1, tabText2, tabText3;
	private List<View> pages;

	private void bindTabs() {
		tabText1 = (TextView) findViewById(R.id.tv_text1);
		tabText2 = (TextView) findViewById(R.id.tv_text2);
		tabText3 = (TextView) findViewById(R.id.tv_text3);

		// Indices 0, 1 and 2 match the order in which initPager adds the pages.
		tabText1.setOnClickListener(new ImageTabClickListener(this, 0));
		tabText2.setOnClickListener(new ImageTabClickListener(this, 1));
		tabText3.setOnClickListener(new ImageTabClickListener(this, 2));
	}

	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.vp_goods);
		pages = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		pages.add(inflater.inflate(R.layout.buygoods_info_tab1, null));
		pages.add(inflater.inflate(R.layout.buygoods_info_tab2, null));
		pages.add(inflater.inflate(R.layout.buygoods_info_tab3, null));
		// goodsId must already be read here, which is why onCreate reads the extra before calling
		// initPager.
		viewPager.setAdapter(new GoodsInfoPagerAdapter(this, pages, goodsId, viewPager));
		// Opens on the first page, the one inflated from buygoods_info_tab1.
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_details_activity);

		goodsId = getIntent().getStringExtra("goodsid");

		bindTabs();
		initPager();

	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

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

}
