/*
 * Calls chageListView on the worker thread, then sends message 1 to the view's handler so the
 * footer and adapter are refreshed after the call returns.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Message;

class LoadMoreRunnable implements Runnable {
    final LoadMoreClickListener clickListener;

    LoadMoreRunnable(LoadMoreClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.listView.chageListView();
        Message msg = clickListener.listView.handler.obtainMessage(1);
        clickListener.listView.handler.sendMessage(msg);
    }
}
