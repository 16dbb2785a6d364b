/*
 * Handles AMap geocode and reverse-geocode results for a MerchantsCoordinates map screen, moving
 * its geoMarker and updating addressName and mLatLng. Forward geocoding takes the first match,
 * animates the camera to it at zoom 15 and stores its position. With no match, it places the
 * marker at a fixed coordinate instead. Reverse geocoding sets the marker title to the street
 * address and opens its info window.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.LatLonConverter;

class GeocodeSearchListener implements OnGeocodeSearchListener {
	final MerchantsCoordinates coordinates;
	
	GeocodeSearchListener(MerchantsCoordinates coordinates)
	{
		this.coordinates=coordinates;
	}
		@Override
		public void onGeocodeSearched(GeocodeResult result, int rCode) {
			// The progress dialog is dismissed first, so it closes whatever the result code is.
			DialogUtil.dismissProgress();
			// Only code 0 is handled as success. Codes 27 and 32 get their own toasts, and any
			// other code is shown inside the message.
			if (rCode == 0) {
				if (result != null && result.getGeocodeAddressList() != null
						&& result.getGeocodeAddressList().size() > 0) {
					GeocodeAddress address = result.getGeocodeAddressList().get(0);
					coordinates.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLonConverter.toLatLng(address.getLatLonPoint()), 15));
					coordinates.geoMarker.setPosition(LatLonConverter.toLatLng(address.getLatLonPoint()));
					coordinates.addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
							+ address.getFormatAddress();
					coordinates.geoMarker.setTitle(address.getFormatAddress());
					coordinates.mLatLng=new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
				} else {
					// mLatLng and the marker move to the fixed point, but the camera is not
					// animated there.
					coordinates.mLatLng=new LatLng(39.908722, 116.397496);//以北京天安门坐标为中心点
					coordinates.geoMarker.setPosition(coordinates.mLatLng);
					coordinates.geoMarker.setTitle("天安门");
					DialogUtil.showToast(coordinates, "对不起，没有搜索到相关数据！");
				}
				 
			} else if (rCode == 27) {
				DialogUtil.showToast(coordinates, "搜索失败,请检查网络连接！");
			} else if (rCode == 32) {
				DialogUtil.showToast(coordinates, "key验证无效！");
			} else {
				DialogUtil.showToast(coordinates, "未知错误，请稍后重试!错误码为" + rCode);
			}	
			
		}
		@Override
		public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
			// A non-zero code leaves the marker unchanged and shows no toast.
			if (rCode == 0) {
				if (result != null && result.getRegeocodeAddress() != null
						&& result.getRegeocodeAddress().getFormatAddress() != null) {
					coordinates.addressName = result.getRegeocodeAddress().getFormatAddress() 
							 + "附近";
					coordinates.geoMarker.setTitle(result.getRegeocodeAddress().getFormatAddress());
					coordinates.geoMarker.showInfoWindow();
				} else {
					coordinates.geoMarker.setTitle("没有获取到该街道地址！");
				}
			}
			
		}
	  }
