/*
 * Scrolls the URL switcher view's first item from its current left margin by arg[0] pixels every
 * 10 ms until the view reports crossing a border, then sets the margin to the closest border it
 * returns. Intermediate margins are published so each layout change happens on the UI thread.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;

class ScrollTask extends AsyncTask<Integer, Integer, Integer> {

    final SlidingSwitcherUrlView view;

    ScrollTask(SlidingSwitcherUrlView view) {
        this.view = view;
    }

    @Override
    protected Integer doInBackground(Integer... arg) {
        // arg[0] may be negative; it is passed with each candidate margin to isCrossBorder.
        for (int i = view.firstItemParams.leftMargin + arg[0]; ; i += arg[0]) {
            if (view.isCrossBorder(i, arg[0]))
                return view.findClosestBorder(i);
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
