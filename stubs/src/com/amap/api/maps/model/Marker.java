// Stand-in for the map maker's marker (a map renderer is not rebuilt): it keeps its position, title and
// info-window state; nothing is drawn.
package com.amap.api.maps.model;

public final class Marker {

    private LatLng position;
    private String title;
    private boolean infoWindowShown;
    private boolean draggable;
    private boolean perspective;

    public Marker(MarkerOptions options) {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setPerspective(boolean perspective) {
        this.perspective = perspective;
    }
}
