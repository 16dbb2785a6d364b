/*
 * Each row shows an album's folder name and its "N张" count, then asks the adapter's own
 * BitmapCache for the first image as the cover, passing the adapter as the callback. The cover's
 * tag is set to that image's path before loading. Because the callback applies only a bitmap whose
 * path still matches the tag, a late decode cannot land on a recycled row.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import java.util.List;

/**
 * 相册列表：封面（第一张图片）、相册名和图片数量
 */
class ImageBucketAdapter extends BaseAdapter implements ImageLoadCallback {
	final Activity activity;
	final List<ImageCount> albums;
	final BitmapCache bitmapCache = new BitmapCache();

	ImageBucketAdapter(Activity activity, List<ImageCount> albums) {
		this.activity = activity;
		this.albums = albums;
	}

	@Override
	public int getCount() {
		// A null album list counts as zero rows.
		return albums == null ? 0 : albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_image_bucket, null);
		}
		ImageView cover = (ImageView) convertView.findViewById(R.id.iv_bucket_cover);
		TextView name = (TextView) convertView.findViewById(R.id.tv_bucket_name);
		TextView count = (TextView) convertView.findViewById(R.id.tv_bucket_count);
		ImageCount album = albums.get(position);
		name.setText(album.folderName);
		count.setText(album.count + "张");
		// Every album must have at least one image; an empty list throws IndexOutOfBoundsException
		// here.
		ImageItem first = album.images.get(0);
		cover.setTag(first.filePath);
		bitmapCache.displayBitmap(cover, first.thumbnailKey, first.filePath, this);
		return convertView;
	}

	/**
	 * 视图已被复用给别的相册时丢弃该图片
	 */
	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
		if (bitmap != null && params[0] != null && params[0].equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
