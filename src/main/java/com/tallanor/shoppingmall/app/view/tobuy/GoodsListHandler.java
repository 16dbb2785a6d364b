/*
 * Handles message 1, which GoodsListLoadMoreRunnable posts after a background page load. It
 * updates the goods list UI on the main thread, because the worker thread can't touch views.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GoodsListHandler extends Handler {
    final GoodsListView view;

    GoodsListHandler(final GoodsListView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // view.flag chooses the footer state: false collapses the footer with a negative
                // top padding of its own height, true restores it.
                if (!this.view.flag) {
                    this.view.footerView.setVisibility(View.GONE);
                    this.view.footerView.setPadding(0, -this.view.footerView.getHeight(), 0, 0);
                }
                else {
                    this.view.footerView.setVisibility(View.VISIBLE);
                    this.view.footerView.setPadding(0, 0, 0, 0);
                }

                this.view.adapter.notifyDataSetChanged();
                // Swaps the spinner back for the 'more' text that GoodsListMoreClickListener hid.
                this.view.moreTextView.setVisibility(View.VISIBLE);
                this.view.loadProgressBar.setVisibility(View.GONE);
                break;
        }
    }
}
