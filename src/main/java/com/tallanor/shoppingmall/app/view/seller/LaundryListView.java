/*
 * Lists laundries within 3000 metres of the user's position, found through an AMap POI search.
 * Each onResume parses latitude and longitude strings from the bundle, builds a new query into the
 * shared query field and starts an asynchronous search with this view as the listener.
 * onPoiSearched closes the loading dialog and, for a result whose query equals that field, shows
 * the returned items through a new adapter. If a coordinate does not parse as a number, no search
 * starts and a toast reports the location failure.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 周边洗衣店列表
 */
public class LaundryListView extends BaseView implements
        OnPoiSearchListener {

    public LaundryListView(Context context) {
        super(context);
    }

    public LaundryListView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @ViewInject(id = R.id.lv_laundry)
    ListView listView;
    LaundryPoiAdapter adapter;

    private PoiSearch poiSearch;
    private PoiResult poiResult;
    /**
     * Replaced on every onResume; onPoiSearched compares incoming results against it so only the
     * latest search is shown.
     */
    private Query query;
    LatLonPoint lp;
    private Double Latitude, Longitude;
    private List<PoiItem> poiItems;

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context,
                R.layout.laundry_list_activity, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public int getId() {
        return 297;
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {
    }

    // 高德地图回调函数
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Dismissed before any check, so the loading dialog from onResume closes for every
        // callback, failures included.
        DialogUtil.dismissProgress();
        // Only code 0 counts as success; any other code closes the dialog and shows nothing.
        if (rcode == 0) {
            if (result != null && result.getQuery() != null) {
                // A result for an older query, such as one started before a later onResume, is
                // dropped without a toast.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    poiItems = poiResult.getPois();
                    // With a null or empty list the adapter is not replaced, so rows from an
                    // earlier search stay visible under the toast.
                    if (poiItems != null && poiItems.size() > 0) {
                        adapter = new LaundryPoiAdapter(this, context,
                                R.layout.laundry_listview_item, poiItems);
                        listView.setAdapter(adapter);
                    } else {
                        DialogUtil.showToast(context, "对不起，没有搜索到相关数据！");
                    }
                }
            } else {
                DialogUtil.showToast(context, "对不起，没有搜索到相关数据！");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown before parsing, which is why the NumberFormatException branch has to dismiss it
        // again.
        DialogUtil.showLoading(context);
        try {
            // 获取用户位置经纬度
            Latitude = Double.valueOf(bundle.getString("Latitude"));
            Longitude = Double.valueOf(bundle.getString("Longitude"));
            lp = new LatLonPoint(Latitude, Longitude);
            // Keyword search for laundry shops ("洗衣店") with empty category and city; the area
            // comes only from the bound set below.
            query = new Query("", "洗衣店", "");
            // With page size 50 and page 0, at most the first 50 results are ever fetched; no
            // later page is requested.
            query.setPageSize(50);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);// 设置查第一页
            query.setLimitDiscount(false);
            query.setLimitGroupbuy(false);
            poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(this);
            // 周围3000米
            poiSearch.setBound(new SearchBound(lp, 3000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (NumberFormatException e) {
            DialogUtil.dismissProgress();
            DialogUtil.showToast(context, "定位失败，请稍后再试。");
            e.printStackTrace();
        }
    }

}
