/*
 * Shows one goods item in a two-page ViewPager, rebuilt each time the cached view resumes.
 * onResume inflates both pages anew, looks up the first page's widgets, wires its add button to
 * AddToPendingListener and starts LoadGoodsInfoTask for the bundle's goodsbaseid behind a loading
 * dialog. getSet and saveInfoForXml read and write the pending goods ids through
 * ShangjiaListView's string-set helpers. MyPagerAdapter serves the pages held in listViews.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.usercontral.ShangjiaListView;
import com.tallanor.shoppingmall.app.widget.SlidingSwitcherView;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 待售商品详情：第一页为图片、名称、价格区间、销量、规格和“加入待上架列表”按钮，第二页为售后服务。
 * 待上架的商品id保存在 "groundgoodsList" 中，格式与 ShangjiaListView 相同。
 */
public class SellGoodsInfoView extends BaseView {

	@ViewInject(id = R.id.vp_sellgoods)
	ViewPager mPager;
	/**
	 * This list is rebuilt on every resume, and MyPagerAdapter reads it live, so its size is the
	 * page count.
	 */
	List<View> listViews;

	SlidingSwitcherView imgContainer;
	LinearLayout LImgContainer;
	SmartImageView pic01;
	TextView goodsName;
	TextView tv_jiage;
	TextView totalsales;
	ListView lv_props;
	List<String> propsList;

	String goodsbaseid;
	HashSet<String> goodsIdset;

	public SellGoodsInfoView(Context context) {
		super(context);
	}

	public SellGoodsInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 118;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.sellgoods_info_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
	}

	/**
	 * The view is cached, so the pages are built again for the goods of the current bundle.
	 */
	@Override
	public void onResume() {
		super.onResume();
		goodsbaseid = bundle.getString("goodsbaseid");
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new list and new page views are made on each visit, so nothing from the previous goods
		// remains in the pages.
		listViews = new ArrayList<View>();
		listViews.add(inflater.inflate(R.layout.sellgoods_info_tab1, null));
		listViews.add(inflater.inflate(R.layout.sellgoods_info_tab2, null));
		// Every widget lookup goes to page 0, the tab1 layout; no fields are looked up on the
		// second page.
		View page = listViews.get(0);
		imgContainer = (SlidingSwitcherView) page.findViewById(R.id.slidingLayout);
		LImgContainer = (LinearLayout) page.findViewById(R.id.ll_img);
		pic01 = (SmartImageView) page.findViewById(R.id.pic01);
		goodsName = (TextView) page.findViewById(R.id.tv_goodsName);
		tv_jiage = (TextView) page.findViewById(R.id.tv_jiage);
		totalsales = (TextView) page.findViewById(R.id.tv_totalsales);
		lv_props = (ListView) page.findViewById(R.id.lv_props);
		// The adapter is created before the button listener and before setAdapter, so the pager
		// and the listener share one instance.
		MyPagerAdapter pagerAdapter = new MyPagerAdapter(this);
		page.findViewById(R.id.btn_addPending).setOnClickListener(new AddToPendingListener(pagerAdapter));
		mPager.setAdapter(pagerAdapter);
		// This forces the first page even if the previous visit ended on the second one.
		mPager.setCurrentItem(0);

		// Only goodsbaseid is set on the request entity passed to the task.
		GoodsEntity goods = new GoodsEntity();
		goods.setGoodsbaseid(goodsbaseid);
		DialogUtil.showLoading(context);
		new LoadGoodsInfoTask(this).execute(goods);
	}

	/** The goods ids waiting to be listed. */
	HashSet<String> getSet() {
		SharedPreferences prefs = context.getSharedPreferences("groundgoodsList", Context.MODE_PRIVATE);
		// This uses the same file and key as ShangjiaListView, so both screens work on one stored
		// list of ids.
		return ShangjiaListView.getStringSet(prefs, "goodsid", new HashSet<String>());
	}

	void saveInfoForXml(HashSet<String> goodsIdset) {
		SharedPreferences prefs = context.getSharedPreferences("groundgoodsList", Context.MODE_PRIVATE);
		// commit writes the edit before it returns.
		ShangjiaListView.putStringSet(prefs.edit(), "goodsid", goodsIdset).commit();
	}

	/**
	 * Shows the two pages of listViews.
	 */
	static class MyPagerAdapter extends PagerAdapter {
		final SellGoodsInfoView infoView;

		MyPagerAdapter(SellGoodsInfoView infoView) {
			this.infoView = infoView;
		}

		@Override
		public int getCount() {
			// listViews is read on each call, so the count follows the list rebuilt in onResume.
			return infoView.listViews.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the page at child index 0 and returns the view itself as the key, which
			// isViewFromObject compares by identity.
			container.addView(infoView.listViews.get(position), 0);
			return infoView.listViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only the container loses the view; it stays in listViews, so instantiateItem can add
			// it again later.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
