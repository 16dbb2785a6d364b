/*
 * Fetches a category's goods off the UI thread, using the GetGoodsListEntity given as the first
 * execute argument. On code "0" the returned list replaces activity.goodsList, and a new
 * GoodsAdapter over that list is set on goodsListView. A null list leaves goodsList null and shows
 * an empty-category toast. Other codes show the server's desc. GoodsItemClickListener reads the
 * goodsList stored here by position, and GoodsListRefreshRunnable reads its size.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.GoodsAdapter;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;

class LoadGoodsListTask3 extends AsyncTask<GetGoodsListEntity, Void, Object> {
	final CategoryToGoodsActivity activity;

	LoadGoodsListTask3(CategoryToGoodsActivity activity) {
		this.activity = activity;
	}

	protected ResponseEntity fetchGoodsList(GetGoodsListEntity... goodsEntitys) {
		return ShopService.getBaseGoodsList(goodsEntitys[0]);
	}

	protected void showGoodsList(ResponseEntity responseEntity) {
		super.onPostExecute(responseEntity);
		if ("0".equals(responseEntity.getCode())) {
			activity.goodsList = responseEntity.getList();
			if (activity.goodsList != null) {
				activity.goodsAdapter = new GoodsAdapter(activity,
						activity.goodsList);
				activity.goodsListView.setAdapter(activity.goodsAdapter);
			} else {
				Toast.makeText(activity, "此目录暂时没有商品，请等待后期上架。", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(GetGoodsListEntity... params) {
		return fetchGoodsList(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showGoodsList((ResponseEntity) result);
	}

}
