/*
 * Tracks dragging of the MerchantsCoordinates marker. When a drag starts, the info window is
 * hidden. When it ends, the new position is stored and an asynchronous reverse-geocode lookup
 * starts.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import com.amap.api.maps.AMap.OnMarkerDragListener;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

class MarkerDragListener implements OnMarkerDragListener {
	final MerchantsCoordinates coordinates;
	MarkerDragListener(MerchantsCoordinates coordinates){
		this.coordinates=coordinates;
	}
		@Override
		public void onMarkerDragStart(Marker marker) {
			if (coordinates.geoMarker.isInfoWindowShown()) {
				coordinates.geoMarker.hideInfoWindow();
			}
		}
		
		@Override
		public void onMarkerDrag(Marker marker) {
			
		}
		
		@Override
		public void onMarkerDragEnd(Marker marker) {
			// mLatLng is set before the lookup returns, so it holds the dropped point even if the
			// address lookup fails.
			coordinates.mLatLng = marker.getPosition();
            LatLonPoint mLatLonPoint = new LatLonPoint(marker.getPosition().latitude,
                    marker.getPosition().longitude);
            // The lookup searches a 200-metre radius using the AMap coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(mLatLonPoint, 200f,
                    GeocodeSearch.AMAP);
            coordinates.geocoderSearch.getFromLocationAsyn(query);
		}
  }
