/*
 * A loader invokes this with the target ImageView and the decoded Bitmap once a load finishes.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载完成回调：params[0] 为开始加载时的原图路径
 */
public interface ImageLoadCallback {
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
}
