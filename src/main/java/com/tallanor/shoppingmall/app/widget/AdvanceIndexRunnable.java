/*
 * Runnable that moves the slideshow's switcher view to the next item and then redraws its position
 * dots.
 */
package com.tallanor.shoppingmall.app.widget;

class AdvanceIndexRunnable implements Runnable {

    final SlideshowTimerTask task;

    AdvanceIndexRunnable(SlideshowTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.switcherView.scrollToNext();
        task.switcherView.refreshDotsLayout();
    }
}
