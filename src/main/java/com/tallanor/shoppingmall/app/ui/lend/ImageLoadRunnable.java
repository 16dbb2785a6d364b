/*
 * Background worker that decodes each path in BitmapLoader.pathCache not yet loaded. It appends
 * each bitmap to bitmapCache, writes it out through FileUtils, and sends the adapter's
 * RefreshHandler a what-1 message after every image and once more at the end.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.graphics.Bitmap;
import android.os.Message;

import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.FileUtils;

import java.io.IOException;

class ImageLoadRunnable implements Runnable {

	ImageLoadRunnable(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	public void run() {
		// sampleCount is the index of the next path to load; the loop ends when it equals the
		// number of paths.
		while (BitmapLoader.sampleCount != BitmapLoader.pathCache.size()) {
			try {
				String path = BitmapLoader.pathCache.get(BitmapLoader.sampleCount);
				System.out.println(path);

				Bitmap bitmap = BitmapLoader.loadBitmap(path);
				BitmapLoader.bitmapCache.add(bitmap);

				// The saved name is the file name without folder or extension, so
				// "/sdcard/a/pic.jpg" gives "pic".
				FileUtils.saveBitmap(bitmap,
						path.substring(path.lastIndexOf("/") + 1,
								path.lastIndexOf(".")));

				BitmapLoader.sampleCount++;

				Message message = new Message();
				message.what = 1;
				adapter.refreshHandler.sendMessage(message);

			} catch (IOException e) {
				e.printStackTrace();
				// On failure, if the bitmap was already added the path counts as done; otherwise
				// the path is removed, shrinking pathCache so the loop can still end.
				if (BitmapLoader.bitmapCache.size() > BitmapLoader.sampleCount) {
					BitmapLoader.sampleCount++;
				} else {
					BitmapLoader.pathCache.remove(BitmapLoader.sampleCount);
				}
			}
		}
		Message message = new Message();
		message.what = 1;
		adapter.refreshHandler.sendMessage(message);
	}

	final ImageGridAdapter adapter;
}
