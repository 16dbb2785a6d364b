// Stand-in for the map maker's marker icon (a map renderer is not rebuilt): only the hue it was made with.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
