// Stand-in for the map maker's location client (a device location service is not rebuilt): it reports the
// fixed position it holds, at once and then every minTime ms on the main thread, until removeUpdates or destroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    /** The position this stand-in reports (Beijing, Tiananmen). */
    static final double LATITUDE = 39.908722;
    static final double LONGITUDE = 116.397496;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Runnable> updates = new HashMap<AMapLocationListener, Runnable>();
    private boolean gpsEnable = true;

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
    }

    public void requestLocationData(final String provider, final long minTime, float minDistance,
            final AMapLocationListener listener) {
        removeUpdates(listener);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                String source = gpsEnable ? "gps" : provider;
                listener.onLocationChanged(new AMapLocation(source, LATITUDE, LONGITUDE, 0));
                if (minTime > 0) {
                    handler.postDelayed(this, minTime);
                }
            }
        };
        updates.put(listener, report);
        handler.post(report);
    }

    public void removeUpdates(AMapLocationListener listener) {
        Runnable report = updates.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    public void destroy() {
        for (Runnable report : updates.values()) {
            handler.removeCallbacks(report);
        }
        updates.clear();
    }
}
