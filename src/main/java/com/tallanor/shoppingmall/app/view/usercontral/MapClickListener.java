/*
 * Toggles the confirm button of the MerchantsCoordinates screen on each map tap. VISIBLE becomes
 * GONE, and any other state, including INVISIBLE, becomes VISIBLE. The tapped position is not
 * used.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.model.LatLng;

class MapClickListener implements OnMapClickListener {
	final MerchantsCoordinates coordinates;
	MapClickListener(MerchantsCoordinates coordinates)
	{
		this.coordinates=coordinates;
	}
		/**
		 * 定义地图的点击事件，控制确认按钮的隐藏和显示
		 */
		@Override
		public void onMapClick(LatLng latLng) {
			if(coordinates.btn_confirm.getVisibility() == View.VISIBLE){
				coordinates.btn_confirm.setVisibility(View.GONE);
			}else {
				coordinates.btn_confirm.setVisibility(View.VISIBLE);
			}
		}
  }
