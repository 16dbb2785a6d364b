package com.tallanor.shoppingmall.app.widget;

import android.view.View;

class PopupCameraListener implements View.OnClickListener {

	final UpLoadImgPopupWindow popupWindow;
	
	
	PopupCameraListener(UpLoadImgPopupWindow popupwindows) {
		super();
		this.popupWindow = popupwindows;
	}


	@Override
	public void onClick(View v) {
		// Start the photo action before the popup closes.
		popupWindow.photo();
		popupWindow.dismiss();
	}

}
