package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * Supplies no custom views, so route markers use the map's default info window.
 */
class InfoWindowAdapter implements AMap.InfoWindowAdapter {
	final LaundryPathView owner;

	InfoWindowAdapter(LaundryPathView owner) {
		this.owner = owner;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
}
