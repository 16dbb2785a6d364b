/*
 * Posted by AutoSlideTimerTask after it advances the index; scrolls the switcher to the next item
 * and redraws the dots.
 */
package com.tallanor.shoppingmall.app.widget;

class ScrollToNextRunnable implements Runnable {

    final AutoSlideTimerTask task;

    ScrollToNextRunnable(AutoSlideTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.switcher.scrollToNext();
        task.switcher.refreshDotsLayout();
    }
}
