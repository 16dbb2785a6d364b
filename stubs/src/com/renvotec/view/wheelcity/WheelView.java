// Replacement for the city wheel library's WheelView (com.renvotec.view.wheelcity, no registry
// serves it): only the listener interfaces of the app name this type, so it is a plain view.
package com.renvotec.view.wheelcity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
