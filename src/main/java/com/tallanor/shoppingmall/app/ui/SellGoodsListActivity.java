/*
 * Paged goods list with an optional category filter. onCreate adds a load-more footer, starts
 * LoadGoodsListTask for the first page and sends item taps to GoodsClickListener. appendGoodsPage
 * fetches the following page through ShopService and posts the result to the UI thread, where it
 * is appended to the goods list. Message 1 then refreshes the adapter and swaps the footer from
 * its loading view back to the load-more text. pageIndex is the page cursor shared by both loads.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.GoodsAdapter;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;

import java.util.List;

public class SellGoodsListActivity extends BaseActivity {
	List<GoodsEntity> goods;
	GoodsAdapter goodsAdapter;
	ListView goodsListView;
	LinearLayout loadMoreLayout;
	TextView loadMoreText;
	/**
	 * Taken during field initialisation, before onCreate runs; appendGoodsPage posts all its
	 * results through this handler.
	 */
	Handler defaultHandler = getDefaultHandler();
	private final int initialPage = 1;
	/**
	 * Current page, starting at 1. loadGoodsList sends it unchanged, while appendGoodsPage
	 * increments it first, so the first append asks for page 2.
	 */
	private Integer pageIndex = initialPage;

	/**
	 * The ShopService call here returns its response directly. Both outcomes are applied through
	 * defaultHandler posts, so list and toast work happens on the handler's thread.
	 */
	final void appendGoodsPage(int pageindex, int pagesize) {
		GetGoodsListEntity getGoodsListRequest = new GetGoodsListEntity();
		// Incremented before sending: starting from 1, the request asks for page 2, and pageIndex
		// stays at 2 even if that request fails.
		getGoodsListRequest.setPageindex(++pageIndex);
		getGoodsListRequest.setPagesize(LegalConstants.goodsPageSize);
		final ResponseEntity resp = ShopService.getGoodsList(getGoodsListRequest);
		// Only the code "0" counts as success; any other code shows the response's description.
		if ("0".equals(resp.getCode())) {
			// Appended on the UI thread, before message 1 tells the adapter.
			defaultHandler.post(new Runnable() {
				public void run() {
					// Unchecked cast, which assumes the response list holds GoodsEntity items; the
					// goods field must be non-null when this runs.
					for (GoodsEntity goods : (List<GoodsEntity>) resp.getList()) {
						SellGoodsListActivity.this.goods.add(goods);
					}
				}
			});
		} else {
			// Shown on the UI thread, as this runs on the load-more thread.
			defaultHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(SellGoodsListActivity.this, resp.getDesc(), Toast.LENGTH_SHORT).show();
				}
			});
		}

	}

	/**
	 * The footer holds two views: the clickable load-more text, handled by LoadMoreClickListener,
	 * and a loading layout that message 1 hides again.
	 */
	private void initLoadMoreFooter() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.list_page_load, null);
		loadMoreText = (TextView) view.findViewById(R.id.more_id);
		loadMoreLayout = (LinearLayout) view.findViewById(R.id.load_id);
		loadMoreText.setOnClickListener(new LoadMoreClickListener(this));
		// Added in onCreate ahead of the first load; older Android ListView versions accept
		// footers only before setAdapter.
		goodsListView.addFooterView(view);
	}

	public void loadGoodsList() {
		GetGoodsListEntity getGoodsListRequest = new GetGoodsListEntity();
		String catid = getIntent().getStringExtra("catid");
		// Without a "catid" extra, the request carries no category filter.
		if (catid != null) {
			getGoodsListRequest.setCatid(catid);
		}

		// Sends pageIndex unchanged, so the first request after opening the screen asks for page
		// 1.
		getGoodsListRequest.setPageindex(pageIndex);
		getGoodsListRequest.setPagesize(LegalConstants.goodsPageSize);

		new LoadGoodsListTask(this).execute(getGoodsListRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_sellgoods_activity);
		goodsListView = (ListView) findViewById(R.id.lv_goods);
		findViewById(R.id.btn_toCategory).setVisibility(View.VISIBLE); // the layout's screen twin has no toCategory
		initLoadMoreFooter();
		loadGoodsList();
		goodsListView.setOnItemClickListener(new GoodsClickListener(this));
	}

	@Override
	protected void onHandleMessage(Message message) {
		switch (message.what) {
		// Message 1 means a page was added: the adapter is refreshed, the load-more text is shown
		// and the loading layout is hidden. goodsAdapter must already be set by then.
		case 1:
			goodsAdapter.notifyDataSetChanged();
			loadMoreText.setVisibility(View.VISIBLE);
			loadMoreLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	public void toCategory(View view) {
		Intent intent = new Intent(this, CategoryActivity.class);
		startActivity(intent);
	}
}
