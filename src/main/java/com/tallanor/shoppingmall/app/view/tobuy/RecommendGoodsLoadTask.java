/*
 * Fetches the home page's goods, grouped by category, in the background and installs them in
 * HomePageView. On success showRecommendGoods replaces homePageView.list, drops categories with
 * too few goods, refreshes the adapter and resizes lv_goods. On failure it shows the response
 * description as a toast.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GooodInMainPageResponse;
import com.tallanor.shoppingmall.app.bean.shopping.RecommendGoodsResponse;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.util.ListViewUtil;

import java.util.List;

class RecommendGoodsLoadTask extends AsyncTask<GoodsEntity, Integer, GooodInMainPageResponse> {
	final HomePageView homePageView;

	RecommendGoodsLoadTask(HomePageView homePageView) {
		this.homePageView = homePageView;
	}

	protected GooodInMainPageResponse loadRecommendGoods(GoodsEntity... goods) {
		return ShopService.getGoodsListOfMainpage();
	}

	protected void showRecommendGoods(GooodInMainPageResponse result) {
		if ("0".equals(result.getCode())) {
			List<RecommendGoodsResponse> goodsList = result.getList();

			if (goodsList != null && goodsList.size() > 0) {
				homePageView.list = goodsList;
				Log.i("list.size1", homePageView.list.size() + "");
				// drop categories with fewer than three goods
				for (int i = 0; i < homePageView.list.size(); i++) {
					if (homePageView.list.get(i).getBasegoods().size() < 3) {
						Log.i("name" + i, homePageView.list.get(i).getCatname());
						homePageView.list.remove(i);
						// Stepping i back after a removal revisits the index the next item has
						// shifted into. With basegoods sizes [5, 2, 1, 4], index 1 is removed,
						// then the 1 that moved to index 1, leaving [5, 4].
						i--;
					}
				}
				homePageView.adapter.notifyDataSetChanged();
				// Runs after notifyDataSetChanged so the height is measured from the filtered
				// rows.
				ListViewUtil.fitListViewHeight(homePageView.lv_goods);

			}

		} else {
			Toast.makeText(homePageView.context, result.getDesc(), Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected GooodInMainPageResponse doInBackground(GoodsEntity... params) {
		return loadRecommendGoods(params);
	}

	@Override
	protected void onPostExecute(GooodInMainPageResponse result) {
		showRecommendGoods(result);

	}

}
