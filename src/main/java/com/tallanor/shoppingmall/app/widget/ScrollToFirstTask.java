/*
 * Animates the URL switcher's first item from borders[1] back to margin 0, stepping by arg[0]
 * every 10 ms and ending at exactly 0. Unlike ResetScrollTask it does not set the margin to
 * borders[1] first, so the first published margin is already one step past that border.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;

class ScrollToFirstTask extends AsyncTask<Integer, Integer, Integer> {

    final SlidingSwitcherUrlView view;

    ScrollToFirstTask(SlidingSwitcherUrlView view) {
        this.view = view;
    }

    @Override
    protected Integer doInBackground(Integer... arg) {
        for (int i = view.borders[1] + arg[0]; ; i += arg[0]) {
            if (i > 0) {
                return 0;
            }
            this.publishProgress(i);
            view.sleep(10L);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        applyProgress(progress);
    }

    @Override
    protected void onPostExecute(Integer closest) {
        applyMargin(closest);
    }

    protected void applyProgress(Integer... progress) {
        view.firstItemParams.leftMargin = progress[0];
        view.firstItem.setLayoutParams(view.firstItemParams);
    }

    protected void applyMargin(Integer closest) {
        view.firstItemParams.leftMargin = closest;
        view.firstItem.setLayoutParams(view.firstItemParams);
    }
}
