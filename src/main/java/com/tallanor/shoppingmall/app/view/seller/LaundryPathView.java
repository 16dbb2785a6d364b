/*
 * Plans a walking route between a start and an end point passed in the launching intent, and shows
 * it on an AMap map. onCreate injects the views, configures the map controls, creates the
 * RouteSearch, wires listener objects and reads the "start" and "end" extras before starting the
 * asynchronous query. The route result is handled by the listener registered on routeSearch, not
 * in this class. Each lifecycle override forwards its event to the MapView, which the map view
 * requires to render and release its resources.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LaundryPathView extends BaseActivity {
    @ViewInject(id = R.id.title_goback)
    private LinearLayout goback;
    @ViewInject(id = R.id.map)
    private MapView mapView;
    AMap aMap;
    private UiSettings mUiSettings;
    private RouteSearch routeSearch;

    WalkRouteResult walkRouteResult;
    private LatLonPoint startPoint = null;
    private LatLonPoint endPoint = null;

    /**
     * Never reassigned, so every walk query uses mode 0.
     */
    private int walkMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laundry_path_activity);
        FinalActivity.initInjectedView(this);
        // Requires the injected mapView, so it must follow initInjectedView; it also has to run
        // before getMap below.
        mapView.onCreate(savedInstanceState);
        // setListener is called inside this block because it uses both aMap and routeSearch, which
        // exist only after the two lines above.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            routeSearch = new RouteSearch(this);
            setListener();
            mUiSettings.setScaleControlsEnabled(true);
            mUiSettings.setCompassEnabled(true);
        }
        Intent intent = getIntent();
        // If either extra is absent, that point stays null and searchRouteResult shows the
        // no-address toast instead of searching.
        if (intent != null) {
            endPoint = intent.getParcelableExtra("end");
            startPoint =intent.getParcelableExtra("start");
        }
		searchRouteResult(); // 开始搜索路径规划方案
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void setListener() {
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
        aMap.setInfoWindowAdapter(new InfoWindowAdapter(this));
        routeSearch.setRouteSearchListener(new WalkRouteSearchListener(this));
        goback.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult() {
        // Both points are required; with only one set no query is sent.
        if (startPoint!=null && endPoint!=null) {
            // This method opens the loading dialog but never closes it.
            DialogUtil.showLoading(this);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    startPoint, endPoint);
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
                    fromAndTo, walkMode);
            // Returns at once; the walking route arrives in the WalkRouteSearchListener registered
            // in setListener.
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else {
            DialogUtil.showToast(this, "无店铺地址，请稍后再试。");
        }
    }

}
