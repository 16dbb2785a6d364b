/*
 * Receives the AMap map-loaded callback for a MerchantsCoordinates screen; the callback performs
 * no work.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import com.amap.api.maps.AMap.OnMapLoadedListener;

class MapLoadedListener implements OnMapLoadedListener {
	final MerchantsCoordinates coordinates;
	MapLoadedListener(MerchantsCoordinates coordinates) {
		this.coordinates=coordinates;
	}
		@Override
		public void onMapLoaded() {
			
		}
  }
