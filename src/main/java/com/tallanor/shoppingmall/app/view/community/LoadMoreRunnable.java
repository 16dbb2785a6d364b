/*
 * Fetches the next shop page off the UI thread, then sends message 1. The handler therefore
 * updates the footer and adapter after the list append queued by that fetch.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.Message;

class LoadMoreRunnable implements Runnable {
    final LoadMoreClickListener clickListener;

    LoadMoreRunnable(final LoadMoreClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        this.clickListener.shopView.chageListView();
        final Message message = this.clickListener.shopView.handler.obtainMessage(1);
        this.clickListener.shopView.handler.sendMessage(message);
    }
}
