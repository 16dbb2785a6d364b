/*
 * Swaps the load-more text for the loading layout. It then fetches the next page on a new thread
 * through LoadMoreRunnable, which reports back through the activity's handler.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final SellGoodsListActivity activity;

    LoadMoreClickListener(SellGoodsListActivity paSellGoodsListActivity){
        this.activity = paSellGoodsListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMoreText.setVisibility(View.GONE);
        activity.loadMoreLayout.setVisibility(View.VISIBLE);
        new Thread(new LoadMoreRunnable(this)).start();
    }
}
