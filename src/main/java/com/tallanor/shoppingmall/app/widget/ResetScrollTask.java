/*
 * Animates the switcher's first item back to left margin 0. onPreExecute jumps the margin to
 * borders[1], then the background loop steps by arg[0] every 20 ms, publishing each margin for the
 * UI thread, and onPostExecute sets exactly 0.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;

class ResetScrollTask extends AsyncTask<Integer, Integer, Integer> {

    final SlidingSwitcherView view;

    ResetScrollTask(SlidingSwitcherView view) {
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        view.firstItemParams.leftMargin = view.borders[1];
        view.firstItem.setLayoutParams(view.firstItemParams);
    }

    @Override
    protected Integer doInBackground(Integer... arg) {
        // The loop ends only once i passes 0, so the step must be positive; e.g. from -600 with
        // step 50 it publishes -550 through 0, then returns 0.
        for (int i = view.firstItemParams.leftMargin + arg[0]; ; i += arg[0]) {
            if (i > 0)
                return 0;
            this.publishProgress(i);
            view.sleep(20L);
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
