/*
 * Photo button handler: it starts TestPicActivity, with the popup's UploadOneImg as the Intent
 * context, and then dismisses the popup so it is not left over the returning screen.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.ui.uploadImage.TestPicActivity;

class PopupPhotoClickListener implements OnClickListener {
	PopupPhotoClickListener(PhotoPopupWindow popup) {

		this.popup = popup;
	}

	public void onClick(View v) {

		Intent intent = new Intent(popup.owner, TestPicActivity.class);
		popup.owner.startActivity(intent);

		popup.dismiss();
	}

	final PhotoPopupWindow popup;
}
