/*
 * Runnable that scrolls the slideshow's switcher view back to the first item and redraws its
 * position dots.
 */
package com.tallanor.shoppingmall.app.widget;

class ResetIndexRunnable implements Runnable {

    final SlideshowTimerTask task;

    ResetIndexRunnable(SlideshowTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.switcherView.scrollToFirstItem();
        task.switcherView.refreshDotsLayout();
    }
}
