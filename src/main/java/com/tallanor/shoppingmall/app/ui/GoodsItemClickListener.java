/*
 * Opens GoodsDetailsActivity for the tapped row, passing its goodsbaseid as the "goodsid" extra,
 * and finishes the list activity. The position indexes activity.goodsList directly, so that list
 * must stay in step with what the adapter shows.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryToGoodsActivity activity;

	GoodsItemClickListener(CategoryToGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GoodsEntity goods = (GoodsEntity) activity.goodsList.get(position);
		Intent intent = new Intent(activity, GoodsDetailsActivity.class);
		intent.putExtra("goodsid", goods.getGoodsbaseid());
		activity.startActivity(intent);
		activity.finish();
	}

}
