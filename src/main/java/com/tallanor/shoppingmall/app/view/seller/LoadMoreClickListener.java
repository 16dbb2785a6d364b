/*
 * Starts a load-more: it swaps the more text for the progress bar, then runs LoadMoreRunnable on a
 * new thread so the fetch stays off the click thread.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final SellGoodsListView listView;

    LoadMoreClickListener(SellGoodsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        listView.moreTextView.setVisibility(View.GONE);
        listView.loadProgressBar.setVisibility(View.VISIBLE);
        new Thread(new LoadMoreRunnable(this)).start();

    }
}
