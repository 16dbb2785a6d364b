package com.tallanor.shoppingmall.app.view.seller;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * Shows or hides a route marker's info window on tap. Returning false keeps the map's own
 * marker-click behaviour.
 */
class MarkerClickListener implements AMap.OnMarkerClickListener {
	final LaundryPathView owner;

	MarkerClickListener(LaundryPathView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			marker.showInfoWindow();
		}
		return false;
	}
}
