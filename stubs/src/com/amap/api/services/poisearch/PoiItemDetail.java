// Stand-in for the map maker's POI detail (the map maker's servers are not rebuilt): a POI.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemDetail extends PoiItem {

    public PoiItemDetail(LatLonPoint point, String title, String snippet, String tel, int distance) {
        super(point, title, snippet, tel, distance);
    }
}
