/*
 * Loads the next page of goods on a worker thread, then posts message 1 so that GoodsListHandler
 * refreshes the list on the main thread.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Message;

class GoodsListLoadMoreRunnable implements Runnable {
    final GoodsListMoreClickListener listener;

    GoodsListLoadMoreRunnable(final GoodsListMoreClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        // A non-empty view.title selects the search-based load; an empty title selects the plain
        // list load.
        if (!"".equals(this.listener.view.title)) {
            this.listener.view.chageListViewBySearch();
        }
        else {
            this.listener.view.chageListView();
        }
        final Message msg = this.listener.view.handler.obtainMessage(1);
        this.listener.view.handler.sendMessage(msg);
    }
}
