/*
 * Opens LaundryPathView with the clicked POI's coordinates as the "end" extra and the owner's
 * location lp as the "start" extra; LatLonPoint is Parcelable, so both travel inside the Intent.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;

class RouteNavigateClickListener implements View.OnClickListener {
	private final LatLonPoint point;
	final LaundryPoiAdapter adapter;
	
	RouteNavigateClickListener(LaundryPoiAdapter adapter, LatLonPoint point) {
		this.adapter = adapter;
		this.point = point;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.owner.context, LaundryPathView.class);
		intent.putExtra("end", point);
		// owner.lp is read at click time, so a location update after the row was bound is still
		// used.
		intent.putExtra("start", adapter.owner.lp);
		adapter.owner.context.startActivity(intent);
	}
}
