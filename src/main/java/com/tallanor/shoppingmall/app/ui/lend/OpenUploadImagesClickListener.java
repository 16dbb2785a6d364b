/*
 * Opens the UploadImages screen from LoanMainActivity on click, with no extras. That screen shows
 * the thumbnails of four document image views.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;

class OpenUploadImagesClickListener implements View.OnClickListener {

    final LoanMainActivity activity;

    OpenUploadImagesClickListener(LoanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UploadImages.class);
        activity.startActivity(intent);
    }
}
