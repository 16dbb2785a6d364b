/*
 * Receives camera-change callbacks from the AMap map for a MerchantsCoordinates screen. Neither
 * the ongoing callback nor the finished callback changes any state.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.model.CameraPosition;

class CameraChangeListener implements OnCameraChangeListener {
	final MerchantsCoordinates coordinates;
	
	CameraChangeListener(MerchantsCoordinates coordinates){
		this.coordinates=coordinates;
	}
		@Override
		public void onCameraChange(CameraPosition position) {
			
		}
		
		@Override
		public void onCameraChangeFinish(CameraPosition position) {
			
		}
  }
