/*
 * On a cache hit, displayBitmap calls the callback at once on the caller's thread. On a miss it
 * blanks the view and starts a new thread that tries the thumbnail file, falls back to scaling the
 * original, caches any result and posts the callback to the main looper. Entries are soft
 * references, so the collector may clear them under memory pressure, and a later call decodes
 * again. get and put are synchronized because the decode threads and the caller's thread both
 * touch the map.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 相册缩略图缓存：在后台线程解码缩略图（没有缩略图时按原图缩小），缓存在内存中，
 * 解码完成后在主线程交给回调
 */
public class BitmapCache {
	/** 缩略图的最大边长（像素） */
	private static final int THUMB_SIZE = 256;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * 显示图片：thumbKey 为缩略图路径（可为空），path 为原图路径；回调收到的 params[0] 是 path
	 */
	public void displayBitmap(final ImageView imageView, final String thumbKey, final String path,
			final ImageLoadCallback callback) {
		if (TextUtils.isEmpty(thumbKey) && TextUtils.isEmpty(path)) {
			return;
		}
		// The thumbnail path is the key when present, so one image loaded with and without a
		// thumbnail is cached twice.
		final String key = !TextUtils.isEmpty(thumbKey) ? thumbKey : path;
		Bitmap cached = get(key);
		if (cached != null) {
			callback.onImageLoaded(imageView, cached, path);
			return;
		}
		// Cleared so a recycled view does not keep its previous image while decoding.
		imageView.setImageBitmap(null);
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				if (!TextUtils.isEmpty(thumbKey) && new File(thumbKey).exists()) {
					bitmap = BitmapFactory.decodeFile(thumbKey);
				}
				if (bitmap == null && !TextUtils.isEmpty(path)) {
					bitmap = decodeThumbnail(path);
				}
				if (bitmap != null) {
					put(key, bitmap);
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onImageLoaded(imageView, result, path);
					}
				});
			}
		}.start();
	}

	private synchronized Bitmap get(String key) {
		SoftReference<Bitmap> ref = cache.get(key);
		return ref == null ? null : ref.get();
	}

	private synchronized void put(String key, Bitmap bitmap) {
		cache.put(key, new SoftReference<Bitmap>(bitmap));
	}

	/**
	 * 按 2 的幂缩小原图，直到两边都不超过 THUMB_SIZE
	 */
	static Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// For a 3000x2000 photo, sample doubles up to 16: at 8 the width 375 still exceeds 256,
		// and at 16 the sides 187 and 125 both fit.
		while (options.outWidth / sample > THUMB_SIZE || options.outHeight / sample > THUMB_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
