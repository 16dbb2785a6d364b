/*
 * Receives AMap route search callbacks for LaundryPathView and draws only walking results; the bus
 * and drive callbacks do nothing. On a successful walk search it stores the result on the owner,
 * clears the map and draws the first path between the result's start and target points.
 */
package com.tallanor.shoppingmall.app.view.seller;

import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

class WalkRouteSearchListener implements OnRouteSearchListener {
	final LaundryPathView owner;

	WalkRouteSearchListener(LaundryPathView owner) {
		this.owner = owner;
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		// The progress dialog closes whatever the outcome, since this callback ends the search.
		com.tallanor.shoppingmall.app.util.DialogUtil.dismissProgress();
		// A non-zero errorCode returns without any message; only a successful search with no paths
		// shows a toast.
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				owner.walkRouteResult = result;
				// Only the first of the returned paths is drawn.
				final WalkPath walkPath = owner.walkRouteResult.getPaths().get(0);
				// aMap.clear removes earlier overlays and markers, so only this route is shown.
				owner.aMap.clear();
				WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(owner,owner.aMap,
								walkPath, owner.walkRouteResult.getStartPos(),
								owner.walkRouteResult.getTargetPos());
				walkRouteOverlay.removeFromMap();
				walkRouteOverlay.addToMap();
				// zoomToSpan fits the camera around the route that was just drawn.
				walkRouteOverlay.zoomToSpan();
			} else {
				com.tallanor.shoppingmall.app.util.DialogUtil.showToast(owner, "对不起，没有搜索到相关数据！");
			}
		}
	}
}
