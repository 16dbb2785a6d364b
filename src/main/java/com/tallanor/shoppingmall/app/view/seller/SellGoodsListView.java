/*
 * Pages through the goods of one category, whose id is read from the bundle. onResume resets the
 * list, adapter and page index to 1, then getGoodsList passes page 1 to a GoodsListLoadTask. A
 * footer's "more" text triggers further loads, and chageListView then requests the next page
 * synchronously through ShopService off the UI thread. Changes to the list and toasts are posted
 * through the shared handler so they run on the UI thread. flag records whether another page may
 * exist.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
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

/**
 * 所有商品
 */
public class SellGoodsListView extends BaseView {
	public SellGoodsListView(Context context) {
		super(context);
	}

	public SellGoodsListView(Context context, Bundle bundle) {
		super(context, bundle);
	}
	private final int pageType = 1;
	List<GoodsEntity> list;
	@ViewInject(id = R.id.lv_goods)
	ListView lv;
	GoodsAdapter adapter;
	String catid;

	/**
	 * Page 1 is the first page; onResume resets it, and each load-more call increments it.
	 */
	private Integer pageindex = 1;
	/**
	 * True after a full page and false after a short page or an error. With a page size of 10, 10
	 * new items set it true and 7 set it false.
	 */
	boolean flag;
	Handler handler = new ListUpdateHandler(this);

	LinearLayout footerView;
	TextView moreTextView;
	LinearLayout loadProgressBar;

	// 增加更多页面
	private void addPageMore() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.list_page_load, null);
		footerView = (LinearLayout) view.findViewById(R.id.lv_footerView);
		moreTextView = (TextView) view.findViewById(R.id.more_id);
		loadProgressBar = (LinearLayout) view.findViewById(R.id.load_id);
		moreTextView.setOnClickListener(new LoadMoreClickListener(this));
		// Older Android releases accept addFooterView only before an adapter is set on the list.
		lv.addFooterView(view);

	}

	// 后台更新数据
	final void chageListView() {
		// Incremented before the request and kept even if the request fails, so the first
		// load-more after a resume asks for page 2.
		pageindex++;
		GetGoodsListEntity entity = new GetGoodsListEntity();
		// Set even when catid is null, whereas getGoodsList skips a null catid.
		entity.setCatid(catid);
		entity.setPageindex(pageindex);
		entity.setPagesize(LegalConstants.goodsPageSize);
		// Blocking call, so this method must not run on the UI thread.
		final ResponseEntity responseEntity = ShopService
				.selectBaseGoodsList(entity);
		// Any code other than "0" is an error: flag is cleared and the server's description is
		// toasted.
		if ("0".equals(responseEntity.getCode())) {
			final List list = responseEntity.getList();
			// An empty page appends nothing and leaves flag as it was.
			if (list != null && list.size() > 0) {
				flag = true;
				// A page shorter than goodsPageSize is taken to be the last one.
				if (list.size() < LegalConstants.goodsPageSize) {
					flag = false;
				}
				// Appended on the UI thread, before message 1 tells the adapter.
				handler.post(new Runnable() {
					public void run() {
						SellGoodsListView.this.list.addAll(list);
					}
				});
			}
		} else {
			flag = false;
			// Shown on the UI thread, as this runs on the load-more thread.
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(context, responseEntity.getDesc(), Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	}

	public void getGoodsList() {
		GetGoodsListEntity entity = new GetGoodsListEntity();
		// A missing "catid" leaves the request entity's own default category.
		if (catid != null) {
			entity.setCatid(catid);
		}
		entity.setPageindex(pageindex);
		entity.setPagesize(LegalConstants.goodsPageSize);
		GoodsListLoadTask task = new GoodsListLoadTask(this);
		task.execute(entity);
	}

	/**
	 * 绑定View的id
	 */
	@Override
	public int getId() {
		return 117;

	}

	/**
	 * 初始化布局
	 */
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.category_sellgoods_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		addPageMore();
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setListener() {
		lv.setOnItemClickListener(new GoodsItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new list and adapter on each resume discard all pages loaded earlier.
		list = new ArrayList<GoodsEntity>();
		adapter = new GoodsAdapter(context, list);
		lv.setAdapter(adapter);
		pageindex = 1;
		catid = bundle.getString("catid");
		getGoodsList();
	}
}
