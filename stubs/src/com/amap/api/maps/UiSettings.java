// Stand-in for the map maker's map controls (a map renderer is not rebuilt): it keeps the switches only.
package com.amap.api.maps;

public final class UiSettings {

    private boolean compassEnabled;
    private boolean scaleControlsEnabled;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }
}
