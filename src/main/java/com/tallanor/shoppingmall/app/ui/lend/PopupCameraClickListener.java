/*
 * Camera button handler: it asks the owning UploadOneImg to capture a photo, then closes the
 * popup.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.view.View.OnClickListener;

class PopupCameraClickListener implements OnClickListener {

	PopupCameraClickListener(PhotoPopupWindow popup) {

		this.popup = popup;
	}

	public void onClick(View v) {

		popup.owner.capturePhoto();

		popup.dismiss();
	}

	final PhotoPopupWindow popup;
}
