// Stand-in for the map maker's walking path (the map maker's servers are not rebuilt): its two ends.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class WalkPath {

    final LatLonPoint from;
    final LatLonPoint to;

    public WalkPath(LatLonPoint from, LatLonPoint to) {
        this.from = from;
        this.to = to;
    }
}
