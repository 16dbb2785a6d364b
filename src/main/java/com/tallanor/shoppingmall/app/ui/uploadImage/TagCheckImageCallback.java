/*
 * Image-load callback that sets a bitmap only when the path passed as the first extra argument
 * equals the ImageView's tag, so a cell recycled for another image keeps its newer content. A null
 * view or bitmap, or a mismatched path, is only logged.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class TagCheckImageCallback implements ImageLoadCallback {
	final ImageGridAdapter adapter;

	TagCheckImageCallback(ImageGridAdapter adap) {
		adapter = adap;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap,
			Object... params) {
		if (imageView == null || bitmap == null) {
			Log.e(adapter.tag, "callback, bmp null");
			return;
		}

		String path = (String) params[0];
		if (path != null && path.equals((String) imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		} else {
			Log.e(adapter.tag, "callback, bmp not match");
		}
	}
}
