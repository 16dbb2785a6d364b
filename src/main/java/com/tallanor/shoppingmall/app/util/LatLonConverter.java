/*
 * Converts an AMap search LatLonPoint into the map library's LatLng with the same latitude and
 * longitude; a null point throws NullPointerException.
 */
package com.tallanor.shoppingmall.app.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class LatLonConverter {
	public static LatLng toLatLng(LatLonPoint latLonPoint) {
		return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
	}
}
