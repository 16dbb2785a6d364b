/*
 * Timer tick that advances the switcher's current index on the timer thread and posts the matching
 * scroll to the view's handler, so the view itself is only touched on the handler's thread.
 */
package com.tallanor.shoppingmall.app.widget;

import java.util.TimerTask;

class AutoSlideTimerTask extends TimerTask {

    final SlidingSwitcherView switcher;

    AutoSlideTimerTask(SlidingSwitcherView switcher) {
        this.switcher = switcher;
    }

    public void run() {
        // At the last index the index wraps to 0, e.g. with 4 items index 3 becomes 0.
        if (switcher.currentItemIndex == switcher.itemsCount - 1) {
            switcher.currentItemIndex = 0;
            switcher.handler.post(new ScrollToFirstRunnable(this));
        } else {
            switcher.currentItemIndex += 1;
            switcher.handler.post(new ScrollToNextRunnable(this));
        }
    }
}
