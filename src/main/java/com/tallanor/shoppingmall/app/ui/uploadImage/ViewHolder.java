/*
 * Holds one grid cell's image, selection mark and text views, and is kept in the cell's tag so a
 * recycled cell skips the view lookups.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final ImageGridAdapter adapter;
	ImageView image;
	ImageView selectedMark;
	TextView text;

	ViewHolder(ImageGridAdapter imagegridadapter) {
		adapter = imagegridadapter;
	}
}
