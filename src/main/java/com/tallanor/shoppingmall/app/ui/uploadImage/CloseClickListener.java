/*
 * Click handler that closes the PhotoActivity it was built with by calling finish on any click.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	CloseClickListener(PhotoActivity activitys) {
		activity = activitys;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
