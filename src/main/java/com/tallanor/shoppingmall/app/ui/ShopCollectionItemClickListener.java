/*
 * Opens a shop's detail view when a favourite row is tapped. The favourite at the tapped index is
 * copied field by field into a new GoodsEntity, which goes into a Bundle as the serializable
 * "shop" entry for MiddleManager's switch to ShopdetailsView.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.ShopdetailsView;

class ShopCollectionItemClickListener implements AdapterView.OnItemClickListener {
	final ShopCollection collection;
	ShopCollectionItemClickListener(ShopCollection shopcollection) {
		super();
		collection=shopcollection;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// paramInt is used directly as the favorites index, so the list view must have no
		// header rows.
		FavoriteEntity fav = (FavoriteEntity) collection.favorites.get(paramInt);
		// Only the shop fields set below are filled; every other GoodsEntity field keeps its
		// default value.
		GoodsEntity goods = new GoodsEntity();
		// 将收藏商家数据绑定到商家实体类上，传到详情页去
		goods.setShopid(fav.getShopid());
		goods.setBusinessarea(fav.getBusinessarea());
		goods.setShopphone(fav.getShopphone());
		goods.setAddress(fav.getAddress());
		// The favourite's publisher id getter is named getPublishierid; its value fills the goods
		// publisher id.
		goods.setPublisherid(fav.getPublishierid());
		goods.setShoppic(fav.getShoppic());

		goods.setShopname(fav.getShopname());
		Bundle bundle = new Bundle();
		// GoodsEntity must be Serializable for putSerializable to accept it.
		bundle.putSerializable("shop", goods);

		// 切换到商家详情
		MiddleManager.getInstance().changeView(ShopdetailsView.class, bundle);

	}
}
