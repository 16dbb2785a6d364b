/*
 * Shows a paged goods list, loaded either by category id or by search title depending on the
 * bundle's "flag". onResume builds a fresh list and adapter, sets pageindex back to 1, and starts
 * the first-page task. The two chage methods call ShopService directly and post list additions and
 * error toasts through handler, so the UI work runs on the handler's thread. flag records whether
 * another page may follow.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.GoodsAdapter;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class GoodsListView extends BaseView {

	@ViewInject(id = R.id.lv_goods)
	ListView lv;

	GoodsAdapter adapter;

	List<GoodsEntity> list;

	/**
	 * Category used for paging; getGoodsList leaves it out of the request when it is null.
	 */
	String catid;

	/**
	 * Empty in category mode and the search text in search mode.
	 */
	String title;

	// 是否还有下一页
	boolean flag;

	/**
	 * Number of the last page requested; it starts at 1 and each chage call raises it before the
	 * request.
	 */
	private Integer pageindex;

	// 页面对象
	View footerView;

	// 显示更多的控件
	TextView moreTextView;

	// 滚动条
	LinearLayout loadProgressBar;

	Handler handler;

	// 类型
	private final int pageType;

	public GoodsListView(Context context) {
		super(context);
		pageindex = 1;
		pageType = 1;
		title = "";
		handler = new GoodsListHandler(this);
	}

	public GoodsListView(Context context, Bundle bundle) {
		super(context, bundle);
		pageindex = 1;
		pageType = 1;
		title = "";
		handler = new GoodsListHandler(this);
	}

	private void addPageMore() {
		footerView = LayoutInflater.from(context).inflate(R.layout.list_page_load, null);
		moreTextView = (TextView) footerView.findViewById(R.id.more_id);
		loadProgressBar = (LinearLayout) footerView.findViewById(R.id.load_id);
		moreTextView.setOnClickListener(new GoodsListMoreClickListener(this));
		lv.addFooterView(footerView);
	}

	/**
	 * 通过类别ID换页
	 */
	final void chageListView() {
		// Raised before the request, so after page 1 the next call asks for page 2.
		pageindex++;
		GetGoodsListEntity getGoodsListEntity = new GetGoodsListEntity();
		getGoodsListEntity.setCatid(catid);
		getGoodsListEntity.setPageindex(pageindex);
		getGoodsListEntity.setPagesize(LegalConstants.goodsPageSize);
		ResponseEntity responseEntity = ShopService.getBaseGoodsList(getGoodsListEntity);
		// Only code "0" is taken as success; any other code turns "more" off and shows the
		// response's desc.
		if ("0".equals(responseEntity.getCode())) {
			final List<GoodsEntity> tempList = responseEntity.getList();
			// A full page keeps flag true and a short page sets it false; an empty page leaves
			// flag unchanged.
			if (tempList != null && tempList.size() > 0) {
				flag = true;
				// E.g. if goodsPageSize is 20, a page of 12 items is taken as the last one.
				if (tempList.size() < LegalConstants.goodsPageSize) {// 如果查询到数据小于分页最大数
					flag = false; // 则说明是最后的分页了，让更多不可用
				}
				// The list is changed on the handler's thread, where the view reading it runs.
				handler.post(new Runnable() {
					public void run() {
						list.addAll(tempList);
					}
				});
			}
		} else {
			flag = false;
			// This runs on the load-more thread, so the toast is posted to the UI thread.
			final String desc = responseEntity.getDesc();
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * 通过标题换页
	 */
	final void chageListViewBySearch() {
		// Same paging steps as chageListView, but the request carries the title instead of catid.
		pageindex++;
		GetGoodsListEntity getGoodsListEntity = new GetGoodsListEntity();
		getGoodsListEntity.setTitle(title);
		getGoodsListEntity.setPageindex(pageindex);
		getGoodsListEntity.setPagesize(LegalConstants.goodsPageSize);
		ResponseEntity responseEntity = ShopService.getBaseGoodsList(getGoodsListEntity);
		if ("0".equals(responseEntity.getCode())) {
			final List<GoodsEntity> tempList = responseEntity.getList();
			if (tempList != null && tempList.size() > 0) {
				flag = true;
				if (tempList.size() < LegalConstants.goodsPageSize) {// 如果查询到数据小于分页最大数
					flag = false; // 则说明是最后的分页了，让更多不可用
				}
				handler.post(new Runnable() {
					public void run() {
						list.addAll(tempList);
					}
				});
			}
		} else {
			flag = false;
			// This runs on the load-more thread, so the toast is posted to the UI thread.
			final String desc = responseEntity.getDesc();
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * 分页控制
	 */
	@SuppressLint("NewApi")
	public void getGoodsList() {
		GetGoodsListEntity getGoodsListEntity = new GetGoodsListEntity();
		if (catid != null) {
			getGoodsListEntity.setCatid(catid);
		}
		// pageindex is 1 here when called from onResume.
		getGoodsListEntity.setPageindex(pageindex);
		getGoodsListEntity.setPagesize(LegalConstants.goodsPageSize);
		GoodsListPageTask task = new GoodsListPageTask(this);
		// executeOnExecutor uses the thread pool, so this task does not wait behind others on the
		// default serial executor; it needs API 11, which the SuppressLint covers.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getGoodsListEntity);
	}

	/**
	 * 分页控制
	 */
	public void getGoodsListBySearch() {
		GetGoodsListEntity getGoodsListEntity = new GetGoodsListEntity();
		if (title != null) {
			getGoodsListEntity.setTitle(title);
		}
		getGoodsListEntity.setPageindex(pageindex);
		getGoodsListEntity.setPagesize(LegalConstants.goodsPageSize);
		GoodsSearchTask task = new GoodsSearchTask(this);
		task.execute(getGoodsListEntity);
	}

	@Override
	public int getId() {
		return 117;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.category_to_goods_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		addPageMore();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new list and adapter are made on each resume, so pages loaded earlier are dropped.
		list = new ArrayList<GoodsEntity>();
		adapter = new GoodsAdapter(context, list);
		lv.setAdapter(adapter);
		pageindex = 1;
		// getBoolean returns false for a missing key, so a bundle without "flag" goes to search
		// mode.
		boolean currentFlag = bundle.getBoolean("flag");
		if (currentFlag) {
			// An empty title sends "more" to the category loader, also after an earlier search.
			title = "";
			catid = bundle.getString("catid");
			getGoodsList();
		} else {
			// A missing title gives null, and getGoodsListBySearch then sends no title.
			title = bundle.getString("title");
			getGoodsListBySearch();
		}
	}

	@Override
	protected void setListener() {
		lv.setOnItemClickListener(new GoodsListItemClickListener(this));
	}

}
