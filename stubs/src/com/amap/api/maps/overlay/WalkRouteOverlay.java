// Stand-in for the map maker's walking-route overlay (a map renderer is not rebuilt): nothing is drawn;
// zoomToSpan moves the map's camera to the route's start.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

public class WalkRouteOverlay {

    private final AMap map;
    private final LatLonPoint start;
    private boolean onMap;

    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint target) {
        this.map = map;
        this.start = start;
    }

    public void addToMap() {
        onMap = true;
    }

    public void removeFromMap() {
        onMap = false;
    }

    public void zoomToSpan() {
        if (start != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(start.getLatitude(), start.getLongitude()), 15));
        }
    }
}
