/*
 * Posted by AutoSlideTimerTask after it wraps the index to 0; scrolls the switcher to its first
 * item and redraws the dots.
 */
package com.tallanor.shoppingmall.app.widget;

class ScrollToFirstRunnable implements Runnable {

    final AutoSlideTimerTask task;

    ScrollToFirstRunnable(AutoSlideTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.switcher.scrollToFirstItem();
        task.switcher.refreshDotsLayout();
    }
}
