/*
 * Shows one category's goods in a grid, with three other panels (ic_dizhi, ic_gongxiao, ic_lichen)
 * that take its place one at a time when the canping, gongxiao, dizhi or licheng labels are
 * tapped. Each onResume resets to the grid, attaches a new empty list and GoodsAdapter, and starts
 * GoodsListLoadTask on the thread pool. That task asks for page 1 with up to 50 goods, using the
 * category from the bundle key catid.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.GoodsAdapter;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 最新商品列表
 */
public class NewGoodsListView extends BaseView {
	@ViewInject(id = R.id.lv_goods)
	GridView lv;
	@ViewInject(id = R.id.ic_dizhi)
	View ic_dizhi;
	@ViewInject(id = R.id.ic_gongxiao)
	View ic_gongxiao;
	@ViewInject(id = R.id.ic_lichen)
	View ic_lichen;
	@ViewInject(id = R.id.dizhi)
	TextView dizhi;
	@ViewInject(id = R.id.gongxiao)
	TextView gongxiao;
	@ViewInject(id = R.id.canping)
	TextView canping;
	@ViewInject(id = R.id.licheng)
	TextView licheng;
	@ViewInject(id = R.id.mmz_lichen)
	TextView mmz_lichen;

	List<GoodsEntity> list;

	GoodsAdapter adapter;

	private String catid;
	/**
	 * Only ever set to 1 here, so every load asks for the first page.
	 */
	private Integer pageindex = 1;

	public NewGoodsListView(Context context) {
		super(context);
	}

	public NewGoodsListView(Context context, Bundle b) {
		super(context, b);
	}

	/**
	 * Hides all four panels; each onClick case then shows only its own.
	 */
	private void hide() {
		lv.setVisibility(View.GONE);
		ic_dizhi.setVisibility(View.GONE);
		ic_lichen.setVisibility(View.GONE);
		ic_gongxiao.setVisibility(View.GONE);
	}

	public void getGoodsList() {
		GetGoodsListEntity getGoodsListEntity = new GetGoodsListEntity();
		// A null catid, as when the bundle lacks the key, leaves the category unset on the
		// request.
		if (catid != null) {
			getGoodsListEntity.setCatid(catid);
		}
		getGoodsListEntity.setPageindex(pageindex);
		getGoodsListEntity.setPagesize(50);
		GoodsListLoadTask goodsListLoadTask = new GoodsListLoadTask(this);
		goodsListLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new GetGoodsListEntity[] { getGoodsListEntity });
	}

	@Override
	public int getId() {
		return 307;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.new_goods_list_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// The string resource is parsed as HTML, and ScrollingMovementMethod lets long text scroll
		// inside the TextView.
		mmz_lichen.setText(Html.fromHtml(context.getString(R.string.mmz_lichen)));
		mmz_lichen.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.canping:
			hide();
			lv.setVisibility(View.VISIBLE);
			break;
		case R.id.gongxiao:
			hide();
			ic_gongxiao.setVisibility(View.VISIBLE);
			break;
		case R.id.dizhi:
			hide();
			ic_dizhi.setVisibility(View.VISIBLE);
			break;
		case R.id.licheng:
			hide();
			ic_lichen.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		lv.setVisibility(View.VISIBLE);
		ic_gongxiao.setVisibility(View.GONE);
		ic_dizhi.setVisibility(View.GONE);
		ic_lichen.setVisibility(View.GONE);
		// A fresh list and adapter on each visit drop goods left from the previous one before the
		// new load runs.
		list = new ArrayList<GoodsEntity>();
		adapter = new GoodsAdapter(context, list);
		lv.setAdapter(adapter);
		pageindex = 1;
		catid = bundle.getString("catid");
		getGoodsList();
	}

	@Override
	protected void setListener() {
		canping.setOnClickListener(this);
		gongxiao.setOnClickListener(this);
		dizhi.setOnClickListener(this);
		licheng.setOnClickListener(this);
		// Grid taps go to NewGoodsItemClickListener, while the four labels share this view's
		// onClick.
		lv.setOnItemClickListener(new NewGoodsItemClickListener(this));
	}
}
