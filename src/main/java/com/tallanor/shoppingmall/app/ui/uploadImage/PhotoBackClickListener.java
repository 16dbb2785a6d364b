/*
 * Back handler for PhotoActivity. It writes the activity's bitmaps, paths and count into the
 * shared BitmapLoader state, then deletes the temporary copy of every path removed during this
 * session, and then closes.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.view.View;

import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.FileUtils;

class PhotoBackClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	PhotoBackClickListener(PhotoActivity activitys) {
		activity = activitys;
	}

	@Override
	public void onClick(View v) {
		BitmapLoader.bitmapCache = activity.bitmaps;
		BitmapLoader.pathCache = activity.paths;
		BitmapLoader.sampleCount = activity.selectedCount;
		for(int i=0;i<activity.confirmedPaths.size();i++){
			FileUtils.deleteFile(PhotoActivity.tempCopyOf(activity.confirmedPaths.get(i)));
		}
		activity.finish();
	}
}
