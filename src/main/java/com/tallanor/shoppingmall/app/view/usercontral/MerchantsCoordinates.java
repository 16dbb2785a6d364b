/*
 * Lets the user pick a map coordinate for a company address and hands it back to the update pages.
 * onCreate reads the address, city and starting LatLng from the Intent, starts a forward geocode
 * of the address and a background fans query, then wires the listeners. The chosen point lives in
 * mLatLng. It is rewritten when a marker drag ends and whenever the camera settles; in that case
 * the marker also jumps to the map centre and a reverse geocode starts. Confirm copies mLatLng
 * into static fields of UpdateCopanyInfoView and UpdateCompleteCopanyInfoView and then finishes.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.widget.ToastPopupWindow;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 地图坐标取点
 */
public class MerchantsCoordinates extends Activity implements View.OnClickListener{

    @ViewInject(id = R.id.mapView)
    MapView mMapView;
    AMap aMap;
    GeocodeSearch geocoderSearch;
    Marker geoMarker;
    /**
     * Coordinate that confirm returns. It starts as the Intent's latLng extra, which is null if
     * the caller sent none, and is then replaced by drag or camera events.
     */
    LatLng mLatLng;
    String CompanyAddress;
    String city;
    @ViewInject(id = R.id.btn_confirm)
    Button btn_confirm;
    @ViewInject(id = R.id.bnm_title_goback)
    private LinearLayout goback;
    QueryCustIDResponse queryCustIDResponse;
	int addedFans;
	@ViewInject(id = R.id.rl_fans)        
	private RelativeLayout rl_fans;
	@ViewInject(id = R.id.tv_fans)
	TextView tv_fans;
	@ViewInject(id = R.id.tv_addedFans)
	TextView tv_addedFans;
	private  ToastPopupWindow toastPopup;
	String addressName;


    /**
     * Creates the map and its marker only once, guarded by the aMap null check, but builds a new
     * GeocodeSearch on every call. An anchor of 0.5, 0.5 centres the icon on its coordinate.
     */
    private void init() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(
                    BitmapDescriptorFactory.defaultMarker(0)));
           
        	geoMarker.setDraggable(true);
			geoMarker.setPerspective(true);
        }
        geocoderSearch = new GeocodeSearch(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchants_coordinates);
        FinalActivity.initInjectedView(this);
        // The MapView receives the saved state before init asks it for its map.
        mMapView.onCreate(savedInstanceState);
        init();
        CompanyAddress = getIntent().getStringExtra("CompanyAddress");
        city           = getIntent().getStringExtra("city");
        mLatLng = getIntent().getParcelableExtra("latLng");
        DialogUtil.showLoading(this);
        GeocodeQuery query = new GeocodeQuery(CompanyAddress, city);
        // The search is asynchronous; its result reaches the listener field, which setListener
        // attaches at the end of this method.
        geocoderSearch.getFromLocationNameAsyn(query);
        getfans();
        setListener();
    }
    /**
     * Built during construction, so it already exists when setListener registers it.
     */
    OnGeocodeSearchListener listener = new GeocodeSearchListener(this);
    /*在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
    /*MapView的生命周期与Activity同步，当activity挂起时需调用mMapView.onPause()*/
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    /*MapView的生命周期与Activity同步，当activity恢复时需调用mapView. onResume()*/
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    /*用来保存地图状态*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    /**
     * 获取粉丝数
     */
    public void getfans(){
    	CustomerInfoTask getFans = new CustomerInfoTask(this);
		// The thread-pool executor runs this query in parallel instead of queueing it behind other
		// AsyncTasks on the default serial executor.
		getFans.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * 按钮响应事件
     */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

	    case R.id.bnm_title_goback:
            finish();
            break;
	    case R.id.btn_confirm://点击取点确定按钮，返回更新页，更新坐标点
	    	// The chosen point goes back through static fields rather than a result Intent. If the
	    	// user never dragged the marker or moved the map, it is the value received at start.
	    	UpdateCopanyInfoView.latLng= mLatLng;
	    	UpdateCompleteCopanyInfoView.latLng=mLatLng;
	    	finish();
	  	  break;
	  case R.id.rl_fans:
	  	        // The popup is created on the first tap and reused afterwards.
	  	        if (toastPopup == null) {
	  		         toastPopup = new ToastPopupWindow(this, null);
	  	  }
	  	      // The popup appears only when a response is present and its status is not "800".
	  	      // Afterwards addedFans is reset to 0 and the tv_addedFans badge is hidden. For
	  	      // example, a first tap with addedFans 5 shows 5, and a second tap shows 0.
	  	      if (!StringUtils.isEmpty(queryCustIDResponse) && !"800".equals(queryCustIDResponse.getStatus())) {
	  	    toastPopup.setMsg("新增粉丝数："+addedFans+"，代言费："+AmountFormatter.formatTwoDecimals(queryCustIDResponse
	  		.getRepresentFee())+"元");
			    // Drops below rl_fans, offset 10 dp converted to pixels for the screen density.
			    toastPopup.showAsDropDown(rl_fans, 0, BaseActivity.dip2px(this, 10));
			        addedFans=0;
				if(tv_addedFans.getVisibility()!=View.GONE){
				       tv_addedFans.setVisibility(View.GONE);
		 }
    }
		        break;
	}
		
	}
	protected void setListener() {

		//点击返回按钮从此界面回到上一个界面
        goback.setOnClickListener(this);
		//实现地理编码搜索异步回调接口
		geocoderSearch.setOnGeocodeSearchListener(listener);
		
		btn_confirm.setOnClickListener(this);
		rl_fans.setOnClickListener(this);
		//地图可拖动取点的实现
		aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
			public void onMarkerDragStart(Marker arg0) {
				//拖动mark前执行此方法，此处无需修改代码。
				geoMarker.setPosition(arg0.getPosition());
			}
			public void onMarkerDragEnd(Marker arg0) {
				//拖动mark后执行此方法,获取修改后的位置坐标。
				 mLatLng=arg0.getPosition();
			
			}
			public void onMarkerDrag(Marker arg0) {
				//拖动mark时执行此方法，此处无需修改代码。
			}
		});
		//设置amap加载成功事件回调
		aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
			public void onMapLoaded() {
				
			}
		});
		//设置amap地图的mark点击事件回调
		aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
			// Returning false leaves the map's default marker-click handling in place.
			public boolean onMarkerClick(Marker arg0) {
				return false;
			}
		});
		//设置amap地图infowindow点击事件回调
		aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
			public void onInfoWindowClick(Marker arg0) {
			}
		});
		//设置amap地图infowindow点击事件回调的替代选项
		aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
			public View getInfoWindow(Marker arg0) {
				return null;
			}

			public View getInfoContents(Marker arg0) {
				return null;
			}
		});

		//地图点击事件回调
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			public void onMapClick(LatLng latLng) {
			}
		});

		/**
		 *摄像机发生改变事件监听
		 */
		aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
			}

			@Override
			public void onCameraChangeFinish(final CameraPosition cameraPosition) {
				// The camera target is the map centre, so panning moves both the pick point and
				// the marker; this also overrides any earlier drag result.
				LatLng centerPoint = mMapView.getMap().getCameraPosition().target;
				mLatLng=centerPoint;
				//将绘制Marker的位置设为当前地图的中心
				geoMarker.setPosition(centerPoint);
				// Reverse-geocodes the new centre within a 100 m radius in AMap coordinates; the
				// answer goes to the same listener as the forward search.
				RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(centerPoint.latitude, centerPoint.longitude), 100, GeocodeSearch.AMAP);
				geocoderSearch.getFromLocationAsyn(regeocodeQuery);
			}
		});
		}
}
