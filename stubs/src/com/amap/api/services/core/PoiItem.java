// Stand-in for the map maker's point of interest (the map maker's servers are not rebuilt).
package com.amap.api.services.core;

/**
 * The constructor takes the phone number and distance directly and there is no id, unlike the
 * search SDK's PoiItem, whose constructor takes an id, point, title and snippet.
 */
public class PoiItem {

    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String tel;
    private final int distance;

    public PoiItem(LatLonPoint point, String title, String snippet, String tel, int distance) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.tel = tel;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTel() {
        return tel;
    }

    public int getDistance() {
        return distance;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
