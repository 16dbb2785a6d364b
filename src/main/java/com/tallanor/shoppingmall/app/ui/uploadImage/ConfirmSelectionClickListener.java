/*
 * Click handler for the grid's confirm button. It loads each selected path as a bitmap and adds
 * the bitmap and path to the shared BitmapLoader caches. It also saves a copy through FileUtils
 * and then closes the grid activity.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.graphics.Bitmap;
import android.view.View;

import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;

class ConfirmSelectionClickListener implements View.OnClickListener {
	final ImageGridActivity gridActivity;

	ConfirmSelectionClickListener(ImageGridActivity activity) {
		gridActivity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList localPhotos = new ArrayList<String>();
		// The values come from a HashMap, so images are added in no fixed order rather than in the
		// order they were tapped.
		for (String images : gridActivity.adapter.selectedPaths.values()) {
			localPhotos.add(images);
		}
		for (int i = 0; i < localPhotos.size(); i++) {
			// The shared path cache is capped at 9; once it is full, the remaining selected paths
			// are skipped without notice.
			if (BitmapLoader.pathCache.size() < 9) {
				try {
					String path = (String) localPhotos.get(i);
					Bitmap bitmap = BitmapLoader.loadBitmap(path);
					BitmapLoader.bitmapCache.add(bitmap);
					// The saved name is the text between the last slash and the last dot, e.g.
					// "/sdcard/DCIM/a.jpg" gives "a".
					String fileName = path.substring(
							path.lastIndexOf("/") + 1, path.lastIndexOf("."));
					FileUtils.saveBitmap(bitmap, fileName);
					BitmapLoader.sampleCount++;
					BitmapLoader.pathCache.add(path);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		gridActivity.finish();
	}
}
