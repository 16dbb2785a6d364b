package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.loopj.android.image.SmartImageView;

/**
 * Builds list rows straight from CommodityWishlist.favorites. Because getCount and getItem read
 * that list live, notifyDataSetChanged after a removal is enough to redraw. getView inflates a new
 * row on each call and fills the title, price range and image when they are present. It also gives
 * the favorite icon a FavoriteRemoveClickListener bound to that row's entity.
 */
class WishlistAdapter extends BaseAdapter {
	final CommodityWishlist activity;

	WishlistAdapter(CommodityWishlist activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// favorites must be non-null while this adapter is attached; LoadWishlistTask attaches it
		// only when the list has entries.
		return activity.favorites.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.favorites.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteEntity favoriteEntity = (FavoriteEntity) activity.favorites.get(position);
		View view = View.inflate(activity.getActivity(),
				R.layout.listview_item_goodsfav, null);
		SmartImageView productImage = (SmartImageView) view
				.findViewById(R.id.IV_product);
		TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
		TextView priceTV = (TextView) view.findViewById(R.id.tv_price);
		ImageView shoucangIV = (ImageView) view
				.findViewById(R.id.iv_isfavorite);
		if (favoriteEntity.getTitle() != null) { // 设置标题
			titleTV.setText(favoriteEntity.getTitle());
		}
		// Either price being non-null is enough to show the range, e.g. min 10 and max 25 give
		// "¥10 —— ¥25".
		if (favoriteEntity.getMaxprice() != null
				|| favoriteEntity.getMinprice() != null) {
			priceTV.setText("¥" + favoriteEntity.getMinprice() + " —— ¥"
					+ favoriteEntity.getMaxprice());
		}
		// A trimmed URL must be longer than one character. Empty or one-character values keep the
		// layout's default image.
		if (favoriteEntity.getPic01() != null
				&& favoriteEntity.getPic01().trim().length() > 1) {
			productImage.setImageUrl(favoriteEntity.getPic01()); // 根据url设置图片
		}
		shoucangIV.setOnClickListener(new FavoriteRemoveClickListener(this,
				favoriteEntity, position));
		return view;
	}
}
