/*
 * Handles a tap on the list footer's 'more' text. It hides the text, shows a progress bar and
 * starts a plain thread running GoodsListLoadMoreRunnable, whose handler message later swaps them
 * back.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.view.View;

class GoodsListMoreClickListener implements View.OnClickListener {
    final GoodsListView view;

    GoodsListMoreClickListener(final GoodsListView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        this.view.moreTextView.setVisibility(View.GONE);// 设置TextView不可见
        this.view.loadProgressBar.setVisibility(View.VISIBLE);// 设置ProgressBar可见
        new Thread(new GoodsListLoadMoreRunnable(this)).start();// 开始生成一个新线程执行
    }
}
