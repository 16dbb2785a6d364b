/*
 * Receives info-window clicks on markers of the MerchantsCoordinates map. The handler takes no
 * action, and the class holds only the screen reference.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.model.Marker;

class InfoWindowClickListener implements OnInfoWindowClickListener {
	final MerchantsCoordinates coordinates;
	InfoWindowClickListener(MerchantsCoordinates coordinates) {
		this.coordinates=coordinates;
	}
		/**
		 * 信息窗口被点击事件回调方法
		 */
		@Override
		public void onInfoWindowClick(Marker marker) {
		}
  }
