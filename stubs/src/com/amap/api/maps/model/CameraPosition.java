// Stand-in for the map maker's camera state (a map renderer is not rebuilt): the centre and zoom the map holds.
package com.amap.api.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
