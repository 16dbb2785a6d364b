/*
 * Fetches the goods a shop currently has on sale and shows them in ShopdetailsActivity. The
 * request is built from the activity's publisherId with a fixed page index and page size; the
 * strings given to execute are not read. On success with entries the list view gets a
 * GoodsListAdapter built from the returned list; an empty list or a failed call shows a fixed
 * toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.GoodsListAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.OnsellRequestEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.ShopService;

class LoadOnsellGoodsTask extends AsyncTask<String, Void, Object> {
	final ShopdetailsActivity activity;
	LoadOnsellGoodsTask(ShopdetailsActivity shopdetailsactivity) {
		super();
		activity=shopdetailsactivity;
	}

	/**
	 * 加载在售商品列表
	 */
	protected ResponseEntity fetchOnsellGoods(String... params) {
		OnsellRequestEntity onsellRequest = new OnsellRequestEntity();
		// Only page 1 is requested. The page size is LegalConstants.onsellPageSize, so at most
		// that many goods appear.
		onsellRequest.setPageindex(1);
		onsellRequest.setPagesize(LegalConstants.onsellPageSize);
		// publisherId is read on the background thread, so it must be set on the activity before
		// execute is called.
		onsellRequest.setPublisherid(activity.publisherId);
		return ShopService
				.getGoodsListOfShelves(onsellRequest);
	}

	protected void showOnsellGoods(ResponseEntity response) {
		// 更新UI
		if ("0".equals(response.getCode())) {
			if (response.getList() != null && response.getList().size() > 0) {
				// This GoodsListAdapter is the one imported from the adapter package; the
				// single-type import takes precedence over the ui package's class of the same
				// name.
				GoodsListAdapter adapter = new GoodsListAdapter(activity,
						response.getList());
				activity.goodsList.setAdapter(adapter);

			} else {
				Toast.makeText(activity, "暂无在售商品",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			// Every non-"0" code gives this fixed message; the server's description is not shown.
			Toast.makeText(activity, "在售商品列表接口调用失败",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchOnsellGoods(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showOnsellGoods((ResponseEntity) result);
	}
}
