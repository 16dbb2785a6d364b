/*
 * Handles message 1, sent after a background page fetch, by updating the shop list's load-more
 * footer and the list on the handler's thread. The shared flag field, written by the fetch,
 * decides whether the footer stays.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CommunityShopHandler extends Handler {
    final CommunityShopView shopView;

    CommunityShopHandler(final CommunityShopView shopView) {
        this.shopView = shopView;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1:
                if (!this.shopView.flag) {
                    this.shopView.footerView.setVisibility(View.GONE);
                    // A top padding of minus its own height also collapses the space the footer
                    // takes in the list.
                    this.shopView.footerView.setPadding(0, -this.shopView.footerView.getHeight(), 0, 0);
                }
                else {
                    this.shopView.footerView.setVisibility(View.VISIBLE);
                    this.shopView.footerView.setPadding(0, 0, 0, 0);
                }
                // The list was changed through this handler just before. The adapter learns of that
                // change only here.
                this.shopView.adapter.notifyDataSetChanged();
                this.shopView.moreTextView.setVisibility(View.VISIBLE);
                this.shopView.loadProgressBar.setVisibility(View.GONE);
                break;
        }
    }
}
