/*
 * In onCreate it reads the goods id from the "goodsbaseid" extra and inflates both pages up front
 * into the pages list. It then binds page one's views and wires the add button to an
 * AddToWaitingListClickListener that shares the pager adapter. Last, it starts LoadGoodsInfoTask
 * with a GoodsEntity that carries only that id. getWaitingList and saveWaitingList read and write
 * the preference set. Reading returns a copy, so edits reach storage only through saveWaitingList.
 */
package com.tallanor.shoppingmall.app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 待售商品详情 (the Activity twin of SellGoodsInfoView): page one shows the goods' picture, name,
 * price range and sales with the button that adds it to the waiting list, page two its service.
 * The waiting list is the "goodsid" set in the "goodsList" preferences that ShangjiaListActivity
 * reads.
 */
public class SellGoodsInfoActivity extends BaseActivity {
	ViewPager viewPager;
	List<View> pages;
	TextView titleText, salesText, priceText;
	SmartImageView picView;
	String goodsId;
	HashSet<String> waitingList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sellgoods_info_activity);
		goodsId = getIntent().getStringExtra("goodsbaseid");
		viewPager = (ViewPager) findViewById(R.id.vp_sellgoods);
		LayoutInflater inflater = LayoutInflater.from(this);
		pages = new ArrayList<View>();
		pages.add(inflater.inflate(R.layout.sellgoods_info_tab1, null));
		pages.add(inflater.inflate(R.layout.sellgoods_info_tab2, null));
		// The views are looked up on page one right after inflation, before the pager attaches it,
		// so the fields are ready as soon as onCreate returns.
		View page = pages.get(0);
		titleText = (TextView) page.findViewById(R.id.tv_goodsName);
		priceText = (TextView) page.findViewById(R.id.tv_jiage);
		salesText = (TextView) page.findViewById(R.id.tv_totalsales);
		picView = (SmartImageView) page.findViewById(R.id.pic01);
		MyPagerAdapter adapter = new MyPagerAdapter(this);
		page.findViewById(R.id.btn_addPending).setOnClickListener(new AddToWaitingListClickListener(adapter));
		viewPager.setAdapter(adapter);
		GoodsEntity goods = new GoodsEntity();
		goods.setGoodsbaseid(goodsId);
		new LoadGoodsInfoTask(this).execute(goods);
	}

	@SuppressLint("NewApi")
	HashSet<String> getWaitingList() {
		// The stored set is copied because the set returned by getStringSet must not be modified
		// in place. NewApi is suppressed because the string-set preference calls need API 11.
		return new HashSet<String>(getSharedPreferences("goodsList", MODE_PRIVATE)
				.getStringSet("goodsid", new HashSet<String>()));
	}

	@SuppressLint("NewApi")
	void saveWaitingList(HashSet<String> ids) {
		// commit writes synchronously before returning, so a following getWaitingList sees the new
		// set.
		getSharedPreferences("goodsList", MODE_PRIVATE).edit().putStringSet("goodsid", ids).commit();
	}

	/**
	 * Ignores every message; this screen needs no handler behaviour.
	 */
	@Override
	protected void onHandleMessage(Message msg) {
	}

	/** Shows the two pages. */
	static class MyPagerAdapter extends PagerAdapter {
		final SellGoodsInfoActivity activity;

		MyPagerAdapter(SellGoodsInfoActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.pages.size();
		}

		/**
		 * Adds the pre-inflated page at index 0 and returns the view itself as the key, which is
		 * why isViewFromObject compares by identity. Pages are never recreated, so re-adding after
		 * destroyItem reuses the same view.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(activity.pages.get(position), 0);
			return activity.pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
