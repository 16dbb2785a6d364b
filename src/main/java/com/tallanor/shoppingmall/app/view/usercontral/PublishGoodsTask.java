/*
 * Publishes the selected goods for the current member and routes on the server's answer.
 * doInBackground builds one publish entity per selected goods entry, puts the entities into the
 * list view's shared request, and sends it. onPostExecute reads the first response item. Type "1"
 * opens the balance-to-deposit view with that request. Type "2" asks the list view to add an
 * account. Any other type ends the publish flow locally.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.PublishGoodsEntity;
import com.tallanor.shoppingmall.app.bean.PublishGoodsResponse;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.ArrayList;
import java.util.List;

class PublishGoodsTask extends AsyncTask<String, Integer, ResponseEntity> {

	final ShangjiaListView view;

	/**
	 * Constructor of PublishGoodsTask.
	 * @param shangjiaListView
	 */
	PublishGoodsTask(ShangjiaListView shangjiaListView) {
		view = shangjiaListView;
	}

	/**
	 * Runs on the worker thread and reads four collections of the list view at the same index. For
	 * example, with two selected goods, indices 0 and 1 must exist in list, pricehashMap and
	 * stockhashMap. The freight mode and warning stock are always the string "1".
	 */
	protected ResponseEntity publishGoods(String... params) {

		List<PublishGoodsEntity> list = new ArrayList<PublishGoodsEntity>();
		PublishGoodsEntity pge;

		for (int i = 0; i < view.goodsbaseidList.size(); i++) {
			pge = new PublishGoodsEntity();
			pge.setPublisherid(LegalData.getCurrentUser().getMemberid());
			pge.setGoodsbaseid(view.list.get(i).getGoodsbaseid());
			// The int index is autoboxed, so price and stock maps are keyed by Integer position
			// rather than by goods id.
			pge.setMallprice(view.pricehashMap.get(i));
			pge.setStock(view.stockhashMap.get(i));
			pge.setFreightmode("1");
			pge.setWarningsstock("1");
			list.add(pge);
		}

		// The entities are stored on the view's request object rather than a local one, so the
		// same request can be passed on to the deposit view when type "1" comes back.
		view.pr.setList(list);

		return ShopService.publishGoods(view.pr);
	}

	@SuppressLint("NewApi")
	protected void handleResult(ResponseEntity result) {

		if ("0".equals(result.getCode())) {
			// A success code with an empty list falls through silently: no toast and no
			// navigation.
			if (result.getList().size() > 0) {
				PublishGoodsResponse pgr = (PublishGoodsResponse) result
						.getList().get(0);
				// Type "1" passes the bond, the filled request and a true flag, so the target view
				// has what it needs to continue the publish after a payment.
				if ("1".equals(pgr.getType())) {

					Bundle bundle = new Bundle();
					bundle.putSerializable("bond", pgr.getBond());
					bundle.putSerializable("pr", view.pr);
					bundle.putBoolean("flag", true);
					MiddleManager.getInstance().changeView(
							BalanceTobzjView.class, bundle);

				} else if ("2".equals(pgr.getType())) {

					// Type "2" delegates to the list view's addAccount. That view can call
					// publishGoods again once an account exists, so this branch can repeat the
					// whole publish.
					view.addAccount();

				} else {

					// On final success the stored "goodsid" entry in the private "groundgoodsList"
					// preferences is removed and written synchronously with commit. After that the
					// publish button is hidden and the view switches to the personal page.
					SharedPreferences.Editor editor = view.context
							.getSharedPreferences("groundgoodsList", Context.MODE_PRIVATE).edit();
					editor.remove("goodsid");
					editor.commit();
					Toast.makeText(view.context, "上架成功", Toast.LENGTH_SHORT)
							.show();
					view.btn_shangjia.setVisibility(View.GONE);
					MiddleManager.getInstance().changeView(MySelfView.class);
				}

			}
		} else {
			// Any non-zero code shows a single generic failure toast. The server's description is
			// not shown here.
			Toast.makeText(view.context, "上架失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return publishGoods(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
}
