/*
 * Timer tick that advances the slideshow index, wrapping from the last item back to 0. It then
 * posts the matching runnable to the view's handler, so the UI change runs on that handler's
 * thread. Ticks are skipped while suspend is set.
 */
package com.tallanor.shoppingmall.app.widget;

import java.util.TimerTask;

class SlideshowTimerTask
        extends TimerTask {

    final SlidingSwitcherUrlView switcherView;

    SlideshowTimerTask(SlidingSwitcherUrlView urlViewPager) {
        switcherView = urlViewPager;
    }

    @Override
    public void run() {
        if (!switcherView.suspend) {
            // With itemsCount 3, index 2 wraps to 0 while index 0 becomes 1. The index is updated
            // on the timer thread before the runnable is posted.
            if (switcherView.currentItemIndex == switcherView.itemsCount - 1) {

                switcherView.currentItemIndex = 0;
                switcherView.handler.post(new ResetIndexRunnable(this));
            } else {
                switcherView.currentItemIndex = switcherView.currentItemIndex + 1;
                switcherView.handler.post(new AdvanceIndexRunnable(this));
            }
        }
    }
}
