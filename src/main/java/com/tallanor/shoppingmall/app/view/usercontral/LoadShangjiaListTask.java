/*
 * Loads goods for ShangjiaListView on a background thread with ShopService.getGoodsListOfPub,
 * passing the first execute argument. On the UI thread, a code "0" response with a non-empty list
 * replaces the view's list, refreshes the adapter, shows btn_shangjia and refits lv_goods. An
 * empty or null list, or any other code, shows a toast and leaves the list as it was.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.util.ListViewUtil;

import java.util.ArrayList;
import java.util.List;

class LoadShangjiaListTask extends
		AsyncTask<String, Void, ResponseEntity> {
	final ShangjiaListView view;

	LoadShangjiaListTask(ShangjiaListView shangjiaListView) {
		view = shangjiaListView;
	}

	@Override
	protected ResponseEntity doInBackground(
			String... paramsArray) {
				

		// Only the first string is read, so execute must be given at least one argument or this
		// index throws.
		return ShopService.getGoodsListOfPub(paramsArray[0]);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(ResponseEntity result) {
		

		if ("0".equals(result.getCode())) {

			List  list = result.getList();
			
			if (list != null && list.size() > 0) {
				view.btn_shangjia.setVisibility(View.VISIBLE);
				// The raw list is cast to ArrayList, so a response list of any other List type
				// throws ClassCastException here.
				view.list = (ArrayList) list;
				view.adapter.notifyDataSetChanged();
				ListViewUtil.fitListViewHeight(view.lv_goods);
			} else {
				Toast.makeText(view.context, "无待上架商品",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(view.context,
					result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}
}
