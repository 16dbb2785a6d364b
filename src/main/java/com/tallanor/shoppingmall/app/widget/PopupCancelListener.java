package com.tallanor.shoppingmall.app.widget;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {

	final UpLoadImgPopupWindow popupWindow;
	
	
	PopupCancelListener(UpLoadImgPopupWindow popupwindows) {
		super();
		this.popupWindow = popupwindows;
	}


	@Override
	public void onClick(View v) {
		// Closes the popup without doing anything else.
		popupWindow.dismiss();
	}

}
