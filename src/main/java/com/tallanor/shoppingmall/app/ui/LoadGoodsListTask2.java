/*
 * Loads the goods waiting to go on sale for ShangjiaListActivity. The background step calls
 * ShopService.getGoodsListOfPub with the first execute argument, and the UI step stores the list
 * on the activity and shows it. A new GoodsListAdapter is attached only when the list is
 * non-empty; an empty list shows a notice, and a failed call shows the server description.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.api.ShopService;

import java.util.ArrayList;

class LoadGoodsListTask2 extends AsyncTask<String, Void, Object> {
	final ShangjiaListActivity activity;
	LoadGoodsListTask2(ShangjiaListActivity shangjialistactivity) {
		super();
		activity=shangjialistactivity;
	}

	/**
	 * 加载待上架的商品列表
	 */
	protected ResponseEntity fetchGoodsList(String... params) {
		return ShopService.getGoodsListOfPub(params[0]);
	}

	protected void showGoodsList(ResponseEntity response) {
		if ("0".equals(response.getCode())) {
			// A null list becomes an empty ArrayList, so after a successful call goodsList is
			// never null and size() below cannot throw on it.
			activity.goodsList = response.getList() == null ? new ArrayList<GoodsEntity>()
					: (ArrayList<GoodsEntity>) response.getList();

			if (activity.goodsList.size() > 0) {
				// The activity is passed twice: once as the owner of goodsList and the maps, once
				// as the Context used to inflate rows.
				activity.adapter = new GoodsListAdapter(activity, activity);
				activity.goodsListView.setAdapter(activity.adapter);
			} else {
				Toast.makeText(activity, "无待上架产品", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, response.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchGoodsList(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showGoodsList((ResponseEntity) result);
	}
}
