// Stand-in for the map maker's location fix (a location service is not rebuilt): an android Location with an error holder.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapException;

public class AMapLocation extends Location {

    private final AMapException exception;

    public AMapLocation(String provider, double latitude, double longitude, int errorCode) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        exception = new AMapException(errorCode);
    }

    public AMapException getAMapException() {
        return exception;
    }
}
