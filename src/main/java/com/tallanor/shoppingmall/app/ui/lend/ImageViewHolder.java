/*
 * Holder kept in each grid cell's tag so recycled views reuse their ImageView without another
 * lookup.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.widget.ImageView;

public class ImageViewHolder {

	public ImageViewHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView imageView;
	final ImageGridAdapter adapter;
}
