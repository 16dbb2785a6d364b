/*
 * Click handler that closes the TestPicActivity it was given by calling finish on any click.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.view.View;

class TestPicCloseClickListener implements View.OnClickListener {
	final TestPicActivity activity;
	TestPicCloseClickListener(TestPicActivity activitys) {
		activity = activitys;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
