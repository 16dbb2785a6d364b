/*
 * Opens GoodsDetailView for the row tapped in NewGoodsListView, passing that goods entry's base
 * goods id under "goodsid".
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class NewGoodsItemClickListener implements OnItemClickListener {
	final NewGoodsListView newGoodsListView;

	NewGoodsItemClickListener(NewGoodsListView newGoodsListView) {
		this.newGoodsListView = newGoodsListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position at or past list.size(), such as an extra row after the data, is ignored
		// rather than indexing out of range.
		if (position < newGoodsListView.list.size()) {

			GoodsEntity goodsEntity = newGoodsListView.list
					.get(position);
			Bundle b = new Bundle();
			b.putString("goodsid", goodsEntity.getGoodsbaseid());
			MiddleManager.getInstance().changeView(GoodsDetailView.class, b);
		}
	}

}
