/*
 * Removes the photo on PhotoActivity's current page and records its path in confirmedPaths; when
 * it is the only page left, the shared session state is cleared and the activity closes.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.view.View;

import com.tallanor.shoppingmall.app.util.BitmapLoader;
import com.tallanor.shoppingmall.app.util.FileUtils;

class PhotoConfirmClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	PhotoConfirmClickListener(PhotoActivity activitys) {
		activity = activitys;
	}

	@Override
	public void onClick(View v) {
		/*判断当前是否只有一个page*/
		if(activity.pages.size()==1){
			// Last page: record it, reset the shared caches to empty, delete the temp copy of every
			// removed photo, then close.
			activity.confirmedPaths.add(activity.paths.get(activity.currentIndex));
			BitmapLoader.bitmapCache.clear();
			BitmapLoader.pathCache.clear();
			BitmapLoader.sampleCount = 0;
			for(int i=0;i<activity.confirmedPaths.size();i++){
				FileUtils.deleteFile(PhotoActivity.tempCopyOf(activity.confirmedPaths.get(i)));
			}
			activity.finish();
			return;
		}else{
			// With more pages left, the entry at currentIndex is dropped from bitmaps, paths and
			// pages so the three lists stay aligned by index, and selectedCount drops by one.
			activity.confirmedPaths.add(activity.paths.get(activity.currentIndex));
			activity.bitmaps.remove(activity.currentIndex);
			activity.paths.remove(activity.currentIndex);
			activity.selectedCount--;
			// The views are removed and the adapter gets the new list; because its getItemPosition
			// returns POSITION_NONE, the pager rebuilds every page.
			activity.pageContainer.removeAllViews();
			activity.pages.remove(activity.currentIndex);
			activity.pagerAdapter.setPages(activity.pages);
			activity.pagerAdapter.notifyDataSetChanged();
			return;
		}
	}
}
