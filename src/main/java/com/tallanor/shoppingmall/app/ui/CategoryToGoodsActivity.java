/*
 * Lists the goods of one category, named by the "catid" intent extra. loadGoods starts
 * LoadGoodsListTask3 for the current page. The footer's more text triggers
 * RefreshGoodsClickListener. fetchGoods requests the following page through ShopService and
 * appends it to goodsList through the handler. Message 1 then refreshes the adapter and restores
 * the footer.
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
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.ShopService;

import java.util.List;

public class CategoryToGoodsActivity extends BaseActivity {

	/**
	 * Initialized with the fields, before onCreate runs; fetchGoods posts its list appends and
	 * error toasts through it.
	 */
	Handler handler = getDefaultHandler();
	ListView goodsListView;
	GoodsAdapter goodsAdapter;
	TextView moreText;
	LinearLayout loadLayout;

	List<GoodsEntity> goodsList;

	/**
	 * Pages start at 1; fetchGoods asks for the next page.
	 */
	private Integer pageIndex = 1;
	private final int pageStart = 1;

	final void fetchGoods(int start, int count) {

		// query params
		GetGoodsListEntity lp = new GetGoodsListEntity();
		lp.setCatid(getIntent().getStringExtra("catid"));
		// pageIndex advances before the request, whatever its outcome. Starting from 1, the first
		// call asks for page 2 and leaves pageIndex at 2; the next call asks for page 3.
		lp.setPageindex(++pageIndex);
		lp.setPagesize(LegalConstants.goodsPageSize);

		// query sv
		final ResponseEntity response = ShopService.getBaseGoodsList(lp);

		// Only a code of "0" counts as success; any other code, including null, shows the response
		// description instead.
		if ("0".equals(response.getCode())) {

			// Appended on the UI thread, before message 1 tells the adapter.
			handler.post(new Runnable() {
				public void run() {
					for (GoodsEntity goods : (List<GoodsEntity>)response.getList()) {
						goodsList.add(goods);
					}
				}
			});
		} else {
			// Shown on the UI thread, as this runs on the load-more thread.
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(CategoryToGoodsActivity.this, response.getDesc(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Keeps moreText and loadLayout in fields so onHandleMessage can hide the loading row and show
	 * the more text again once a page arrives.
	 */
	private void addFooter() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.list_page_load, null);
		moreText = (TextView) view.findViewById(R.id.more_id);
		loadLayout = (LinearLayout) view.findViewById(R.id.load_id);
		moreText.setOnClickListener(new RefreshGoodsClickListener(this));
		goodsListView.addFooterView(view);
	}

	public void loadGoods() {

		// query params
		GetGoodsListEntity lp = new GetGoodsListEntity();
		String catid = getIntent().getStringExtra("catid");
		if (catid != null) {
			lp.setCatid(catid);
		}
		// Unlike fetchGoods, this uses pageIndex without advancing it, so the first load asks for
		// page 1. catid is set only when the extra is present.
		lp.setPageindex(pageIndex);
		lp.setPagesize(LegalConstants.goodsPageSize);
		new LoadGoodsListTask3(this).execute(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_to_goods_activity);

		goodsListView = (ListView) findViewById(R.id.lv_goods);
		findViewById(R.id.btn_toCategory).setVisibility(View.VISIBLE); // the layout's screen twin has no toCategory

		// Added before loadGoods starts the task, so the footer is on the list before any page
		// arrives.
		addFooter();

		loadGoods();

		goodsListView.setOnItemClickListener(new GoodsItemClickListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {
		// Message 1 marks a finished page, and the adapter redraws the grown goodsList; any other
		// what value is ignored.
		switch (msg.what) {
		case 1:
			this.goodsAdapter.notifyDataSetChanged();
			moreText.setVisibility(View.VISIBLE);
			loadLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * The View parameter fits a layout android:onClick handler; this opens the top-level
	 * CategoryActivity.
	 */
	public void toCategory(View view) {
		startActivity(new Intent(this, CategoryActivity.class));
	}
}
