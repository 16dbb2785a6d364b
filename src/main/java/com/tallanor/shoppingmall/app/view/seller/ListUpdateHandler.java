/*
 * Applies load-more results on the thread whose Looper this handler is bound to, reacting only to
 * message what 1. The view's flag decides whether the footer stays visible or is collapsed by
 * negative top padding. The adapter is then refreshed, and the more text takes the place of the
 * progress bar again.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ListUpdateHandler extends Handler {
    final SellGoodsListView listView;

    ListUpdateHandler(SellGoodsListView listView) {
        this.listView = listView;


    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!listView.flag) {
                    listView.footerView.setVisibility(View.GONE);
                    listView.footerView.setPadding(0, -listView.footerView.getHeight(), 0,
                            0);
                } else {
                    listView.footerView.setVisibility(View.VISIBLE);
                    listView.footerView.setPadding(0, 0, 0,
                            0);
                }
                listView.adapter.notifyDataSetChanged();
                listView.moreTextView.setVisibility(View.VISIBLE);
                listView.loadProgressBar.setVisibility(View.GONE);
                break;
        }
    }

}
