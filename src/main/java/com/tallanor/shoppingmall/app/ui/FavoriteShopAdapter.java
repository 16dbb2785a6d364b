/*
 * Adapter for the favourite-shops list that reads ShopCollection.favorites on every call, so it
 * follows that list after it is replaced or shortened. getView inflates a new listview_item_shop
 * row, fills in business area, name and logo where present, and gives the favourite icon a
 * CancelFavoriteClickListener that removes the entry through CancelFavoriteTask.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.loopj.android.image.SmartImageView;

class FavoriteShopAdapter extends BaseAdapter {
	final ShopCollection collection;
	FavoriteShopAdapter(ShopCollection shopcollection) {
		super();
		collection=shopcollection;
	}

	@Override
	public int getCount() {
		return collection.favorites.size();
	}

	@Override
	public Object getItem(int position) {
		return collection.favorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift when an earlier favourite is cancelled.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final FavoriteEntity entity = (FavoriteEntity) collection.favorites.get(position);

		// A new row is inflated each time, so the listener set below never lingers on a reused
		// view for another favourite.
		view = View.inflate(collection.getActivity(),
				R.layout.listview_item_shop, null);

		SmartImageView iv_shopLogo = (SmartImageView) view
				.findViewById(R.id.iv_shopLogo);
		TextView tv_shopName = (TextView) view.findViewById(R.id.tv_shopName);
		TextView tv_zhuying = (TextView) view.findViewById(R.id.tv_zhuying);
		// 收藏按钮
		ImageView iv_isfavorite = (ImageView) view
				.findViewById(R.id.iv_isfavorite);
		// 设置经营范围名称
		if (entity.getBusinessarea() != null) {
			// Null fields are skipped, leaving whatever text the layout gives the view.
			tv_zhuying.setText(entity.getBusinessarea());
		}

		// 设置商家名称
		if (entity.getShopname() != null) {
			tv_shopName.setText(entity.getShopname());
		}
		// 设置商家Logo
		if (entity.getShoppic() != null && entity.getShoppic().trim().length() > 1) {
			// Only URLs with more than one non-space character are loaded; for example " " or "a"
			// leaves the image view untouched.
			iv_shopLogo.setImageUrl(entity.getShoppic());
		}
		// The listener holds this adapter so the task can reach collection.favorites and redraw
		// the list after the server confirms.
		iv_isfavorite.setOnClickListener(new CancelFavoriteClickListener(this, entity, position));

		return view;
	}
}
