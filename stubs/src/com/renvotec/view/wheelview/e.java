// Replacement for the date wheel library's screen info (class e of com.renvotec.view.wheelview,
// no registry serves it): e.a() is the screen height in pixels, which callers hand to g.a.
package com.renvotec.view.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

public class e {

    private final Activity activity;

    public e(Activity activity) {
        this.activity = activity;
    }

    /** The screen height in pixels. */
    public int a() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
