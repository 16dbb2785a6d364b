/*
 * Shows goods details in a three-page ViewPager whose pages are picked by three tab labels. init
 * inflates the layout and finds the tabs and the pager, and setListener routes tab taps to
 * onClick. onResume reads the goods id from the bundle and hands a new GoodsInfoPagerAdapter three
 * newly inflated pages, the goods id and the pager itself, then opens the first page.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.GoodsInfoPagerAdapter;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情: page 0 goods info, page 1 after-sale service, page 2 the shops selling the goods. The
 * bundle carries the goods base id under "goodsid".
 */
public class GoodsDetailView extends BaseView {

	/**
	 * Gets a new adapter on every resume, so it always shows the goods id read last.
	 */
	ViewPager viewPager;
	String goodsId;
	private TextView tabText1, tabText2, tabText3;

	public GoodsDetailView(Context context) {
		super(context);
	}

	public GoodsDetailView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 53;
	}

	@Override
	protected void init() {
		// The three tab labels and the pager are looked up only after this layout is inflated.
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.goods_details_activity, null);
		tabText1 = (TextView) findViewById(R.id.tv_text1);
		tabText2 = (TextView) findViewById(R.id.tv_text2);
		tabText3 = (TextView) findViewById(R.id.tv_text3);
		viewPager = (ViewPager) findViewById(R.id.vp_goods);
	}

	@Override
	protected void setListener() {
		tabText1.setOnClickListener(this);
		tabText2.setOnClickListener(this);
		tabText3.setOnClickListener(this);
	}

	/**
	 * The view is cached, so the pages are built again for the goods id of the current bundle.
	 */
	@Override
	public void onResume() {
		super.onResume();
		goodsId = bundle.getString("goodsid");
		// Pages are inflated again on each resume, so nothing typed or loaded into the previous
		// visit's pages carries over.
		List<View> pages = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(context);
		pages.add(inflater.inflate(R.layout.buygoods_info_tab1, null));
		pages.add(inflater.inflate(R.layout.buygoods_info_tab2, null));
		pages.add(inflater.inflate(R.layout.buygoods_info_tab3, null));
		viewPager.setAdapter(new GoodsInfoPagerAdapter(context, pages, goodsId, viewPager));
		// Returns to the first tab even if the pager was left on another page.
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		// Tab labels map in order to page indexes 0, 1 and 2; taps from any other view id change
		// nothing.
		switch (v.getId()) {
		case R.id.tv_text1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_text2:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tv_text3:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}
}
