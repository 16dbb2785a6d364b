/*
 * Publishes the pending goods in one batch and reacts to the server's answer. In the background it
 * builds one PublishGoodsEntity per id in goodsIdList, pairing index i with the strings stored
 * under key i in itemIdMap and itemNameMap, puts the list in the activity's publishRequest and
 * calls ShopService.publishGoods. On the UI thread a reply of type "1" opens BalanceTobzjActivity
 * with the bond amount; any other type clears the saved goods ids, confirms with a toast and
 * closes the screen.
 */
package com.tallanor.shoppingmall.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.PublishGoodsEntity;
import com.tallanor.shoppingmall.app.bean.PublishGoodsResponse;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.ShopService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

class PublishGoodsTask extends AsyncTask<String, Void, Object> {
	final ShangjiaListActivity activity;
	PublishGoodsTask(ShangjiaListActivity shangjialistactivity) {
		super();
		activity=shangjialistactivity;
	}

	/**
	 * 批量上架商品
	 */
	protected ResponseEntity publishGoods(String... params) {

		List<PublishGoodsEntity> list = new ArrayList<PublishGoodsEntity>();
		PublishGoodsEntity goods;
		// goodsIdList and both maps must share one indexing; for example the second row's id,
		// price and stock all sit at index 1.
		for (int i = 0; i < activity.goodsIdList.size(); i++) {
			goods = new PublishGoodsEntity();
			goods.setPublisherid(LegalData.getCurrentUser().getMemberid());
			goods.setGoodsbaseid(activity.goodsIdList.get(i));
			goods.setMallprice(activity.itemIdMap.get(i));
			goods.setStock(activity.itemNameMap.get(i));
			// Freight mode and warning stock are sent as "1" for every item.
			goods.setFreightmode("1");
			goods.setWarningsstock("1");

			list.add(goods);
		}

		activity.publishRequest.setList(list);

		return ShopService.publishGoods(activity.publishRequest);
	}

	@SuppressLint("NewApi")
	protected void handlePublishResult(ResponseEntity responseEntity) {

		if ("0".equals(responseEntity.getCode())) {

			// A successful reply is acted on only when its list has an entry; an empty list leaves
			// the screen as it is.
			if (responseEntity.getList().size() > 0) {

				// 需要保证金
				PublishGoodsResponse pResponse = (PublishGoodsResponse) responseEntity
						.getList().get(0);
				if ("1".equals(pResponse.getType())) {
					Intent intent = new Intent();
					intent.setClass(activity, BalanceTobzjActivity.class);
					// The bond value travels as the "bond" extra, and this screen stays open
					// behind the new activity.
					intent.putExtra("bond", pResponse.getBond());
					activity.startActivity(intent);

				} else {
					// 上架成功，需要清空goodsList
					SharedPreferences preferences = activity
							.getSharedPreferences("goodsList",
									Context.MODE_PRIVATE);
					// Writing an empty set under "goodsid" in the "goodsList" preferences empties
					// the stored pending ids; commit writes synchronously, so the store is cleared
					// before finish runs.
					HashSet<String> set = new HashSet<String>();
					SharedPreferences.Editor editor = preferences.edit();
					editor.putStringSet("goodsid", set);
					editor.commit();

					Toast.makeText(activity.getApplicationContext(),
							"上架成功", Toast.LENGTH_SHORT).show();
					activity.finish(); // 销毁当前页面
				}
			}
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"上架失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return publishGoods(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handlePublishResult((ResponseEntity) result);
	}
}
