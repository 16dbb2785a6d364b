package com.tallanor.shoppingmall.app.widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a picture from the gallery; the result returns to the hosting activity with PICTURE.
 */
class PopupPhotoListener implements View.OnClickListener {

	final UpLoadImgPopupWindow popupWindow;

	PopupPhotoListener(UpLoadImgPopupWindow popupwindows) {
		super();
		this.popupWindow = popupwindows;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		((Activity) popupWindow.context).startActivityForResult(intent, UpLoadImgPopupWindow.PICTURE);
		popupWindow.dismiss();
	}
}
