/*
 * Advances HomePageView's banner pager. Every message it receives, whatever its what, calls
 * setCurrentItem on the main thread.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Handler;
import android.os.Message;

class HomePageHandler extends Handler {

    final HomePageView view;

    HomePageHandler(final HomePageView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(final Message msg) {
        this.view.setCurrentItem();
    }
}
