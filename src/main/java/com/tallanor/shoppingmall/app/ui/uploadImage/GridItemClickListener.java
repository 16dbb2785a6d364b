/*
 * Item-click handler for the image grid that only asks the adapter to redraw; selection itself is
 * toggled by the per-image listener set in getView.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ImageGridActivity gridActivity;

	GridItemClickListener(ImageGridActivity activity) {
		gridActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view,
							int position, long l) {
		gridActivity.adapter.notifyDataSetChanged();
	}
}
