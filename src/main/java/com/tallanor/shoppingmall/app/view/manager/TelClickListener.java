/*
 * Handles a tap on the title's phone text: it keeps only digits and '+' from the view's text and
 * opens the dialer with that number. ACTION_DIAL only fills the number in, and the clicked view
 * must be a TextView.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 电话点击事件监听器: opens the dialer with the number the title shows.
 */
class TelClickListener implements View.OnClickListener {

    final TitleManager titleManager;
    private final Activity activity;

    TelClickListener(TitleManager manager, Activity activity) {
        titleManager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String number = ((TextView) v).getText().toString().replaceAll("[^0-9+]", "");
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
