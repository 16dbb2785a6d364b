/*
 * Reacts to a tap on the load-more text by swapping it for the progress layout and fetching the
 * next page on a new thread.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final CommunityShopView shopView;

    LoadMoreClickListener(final CommunityShopView shopView) {
        this.shopView = shopView;
    }

    public void onClick(final View view) {
        this.shopView.moreTextView.setVisibility(View.GONE);
        this.shopView.loadProgressBar.setVisibility(View.VISIBLE);
        new Thread(new LoadMoreRunnable(this)).start();
    }
}
