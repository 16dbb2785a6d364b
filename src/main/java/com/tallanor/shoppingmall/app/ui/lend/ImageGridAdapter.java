/*
 * Grid adapter for UploadOneImg's chosen pictures. It shows every bitmap in BitmapLoader's shared
 * bitmapCache, followed by one add-picture tile. refresh starts a background ImageLoadRunnable
 * that fills that cache, and the runnable messages refreshHandler, which makes the owner's
 * imageAdapter redraw on the UI thread.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.BitmapLoader;

public class ImageGridAdapter extends BaseAdapter {
	final UploadOneImg owner;

	private int selectedIndex = -1;

	Handler refreshHandler = new RefreshHandler(this);

	private LayoutInflater inflater;

	public ImageGridAdapter(UploadOneImg owner, Context context) {
		this.owner = owner;
		inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		loadImagesAsync();
	}

	public void loadImagesAsync() {
		new Thread(new ImageLoadRunnable(this)).start();
	}

	public int getCount() {
		// One extra slot is added for the add-picture tile: 3 cached bitmaps give 4 items, and an
		// empty cache gives 1.
		return BitmapLoader.bitmapCache.size() + 1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Item设置
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_published_grida,
					parent, false);
			holder = new ImageViewHolder(this);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_grida_image);

			convertView.setTag(holder);

		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		// 设置资源
		if (position == BitmapLoader.bitmapCache.size()) {
			holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
					owner.getResources(), R.drawable.icon_addpic_unfocused));

			// With 9 bitmaps the add tile falls at position 9 and is hidden, so at most nine
			// pictures show.
			if (position == 9) {
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.imageView.setImageBitmap(BitmapLoader.bitmapCache.get(position));
		}

		return convertView;
	}
}
