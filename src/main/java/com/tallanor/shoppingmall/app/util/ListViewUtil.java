/*
 * Sets a ListView's layout height to the summed height of all its rows plus dividers, so the list
 * can show every row at once, for example inside a scrolling parent.
 */
package com.tallanor.shoppingmall.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtil {

    public static void fitListViewHeight(ListView listview) {
        if (listview == null)
            return;
        ListAdapter listadp = listview.getAdapter();
        if (listadp == null)
            return;
        int totalHeight = 0;
        for (int i = 0; i < listadp.getCount(); i++) {
            View listItem = listadp.getView(i, null, listview);
            // measure(0, 0) passes unspecified specs, so each row reports its natural height; each
            // row is inflated fresh rather than recycled.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // Dividers sit only between rows: three 100-pixel rows with a 2-pixel divider give 304.
        params.height = totalHeight
                + (listview.getDividerHeight() * (listadp.getCount() - 1));
        listview.setLayoutParams(params);
    }
}
