/*
 * Business screen that keeps a network-based location fix and opens a shop list for the stored
 * coordinates. onResume creates a location proxy, requests updates every 60 seconds and starts
 * CategoryLoadTask. Each accepted AMapLocation callback overwrites Latitude and Longitude as
 * strings, and onPause removes the updates and destroys the proxy. A click on ll_xiyixi reads
 * those strings and chooses a target view by login state.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.ChildCategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.community.CommunityShopView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.seller.LaundryListView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商务界面
 * 
 * 
 */
public class ShangWuView extends BaseView implements AMapLocationListener {
	@ViewInject(id = R.id.ll_xiyixi)
	RelativeLayout ll_xiyixi;
	@ViewInject(id = R.id.lv_shangwu)
	ListView listView;
	CategoryAdapter adapter;
	List<ChildCategoryEntity> list;
	/**
	 * Created in onResume and destroyed in onPause, so onPause relies on an earlier onResume
	 * having set this field.
	 */
	private LocationManagerProxy mLocationManagerProxy;
	/**
	 * Null until the first error-free fix; held as text because it goes straight into a Bundle.
	 */
	private String Latitude;
	private String Longitude;

	public ShangWuView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 306;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.woyaoshangwu_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_xiyixi:
			Bundle bundle = new Bundle();
			// Both coordinates must be non-null and non-empty; before the first fix, a tap only
			// shows a toast.
			if (Latitude == null || Latitude.equals("") || Longitude == null
					|| Longitude.equals("")) {
				DialogUtil.showToast(context, "请打开网络或请允许获取LBS位置信息");
			} else {
				bundle.putString("Latitude", Latitude);
				bundle.putString("Longitude", Longitude);
				// With no current user this opens LaundryListView, and with a logged-in user
				// CommunityShopView; both receive the same two coordinate strings.
				if (LegalData.getCurrentUser() == null) {
					MiddleManager.getInstance().changeView(
							LaundryListView.class, bundle);
				} else {

					MiddleManager.getInstance().changeView(
							CommunityShopView.class, bundle);
				}
			}
			break;
		}
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();
			// A fix is kept only when the error code is 0; a failed fix leaves the previous
			// coordinates in place. Example: a latitude of 39.9 is stored as "39.9" through string
			// concatenation.
			if (location.getAMapException().getErrorCode() == 0) {
				this.Latitude = geoLat + "";
				this.Longitude = geoLng + "";
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mLocationManagerProxy.removeUpdates(this);
		mLocationManagerProxy.destroy();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onResume() {
		super.onResume();

		mLocationManagerProxy = LocationManagerProxy.getInstance(context);
		// GPS is switched off, so fixes come from the "lbs" provider requested below; 15 is its
		// distance argument.
		mLocationManagerProxy.setGpsEnable(false);
		// 每隔60秒发起一次定位请求，在onPause中移除请求并销毁
		mLocationManagerProxy.requestLocationData("lbs", 60 * 1000, 15, this);
		getCategory();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	protected void setListener() {
		ll_xiyixi.setOnClickListener(this);
	}

	private void getCategory() {
		DialogUtil.showLoading(context);
		new CategoryLoadTask(this).execute(new String[0]);
	}
}
