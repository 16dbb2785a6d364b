/*
 * Grid adapter that shows each ImageItem as a thumbnail with a selection mark, and keeps the
 * current selection. getView binds the bitmap through BitmapCache and attaches an
 * ItemSelectClickListener to each cell. That listener updates selectedPaths and selectedCount,
 * reports changes to selectionListener, and posts to handler when the limit is reached. The
 * confirm listener later reads selectedPaths to load the chosen images.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
	Activity activity;
	List<ImageItem> items;
	BitmapCache bitmapCache;
	SelectionListener selectionListener = null;
	Handler handler;
	/**
	 * Log tag used by TagCheckImageCallback.
	 */
	final String tag = getClass().getSimpleName();

	/**
	 * Key and value are both the path, so a path is stored at most once.
	 */
	Map<String, String> selectedPaths = new HashMap<String, String>(); // 已选择的图片路径
	int selectedCount = 0; // 已选择的数量

	ImageLoadCallback imageLoadCallback = new TagCheckImageCallback(this);


	public ImageGridAdapter(Activity act, List<ImageItem> imageItems,
			Handler mHandler) {
		activity = act;
		items = imageItems;
		bitmapCache = new BitmapCache();
		handler = mHandler;
	}

	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are inflated and looked up only for a new cell; a recycled cell reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(activity, R.layout.item_image_grid, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.selectedMark = (ImageView) convertView
					.findViewById(R.id.isselected);
			holder.text = (TextView) convertView
					.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageItem item = items.get(position);

		// The tag records which path the cell now shows, and the callback compares it with the
		// path it receives, so a late load for a recycled cell's old image is dropped.
		holder.image.setTag(item.filePath);
		bitmapCache.displayBitmap(holder.image, item.thumbnailKey, item.filePath, imageLoadCallback);

		// Selection state is applied again on every bind, because a recycled cell may still show
		// the previous item's mark.
		if (item.selected) {
			holder.selectedMark.setImageResource(R.drawable.icon_data_select);
			holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.selectedMark.setImageResource(-1);
			holder.text.setBackgroundColor(0x00000000);
		}

		// A new listener on each bind ties the click to this position's item and holder.
		holder.image.setOnClickListener(new ItemSelectClickListener(this, position, item, holder));

		return convertView;
	}
}
