/*
 * Opens the laundry list from the home screen's 商务 tile with no one logged in, checks the first
 * row's name, then taps that row's route button. It checks the route screen that opens: once its
 * walking route result arrives, the map camera is centred on a fixed coordinate.
 */
package com.tallanor.shoppingmall.app.view.seller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.tallanor.shoppingmall.app.R;

import org.junit.Test;

public class LaundryTest extends SellerTestBase {

	@Test
	public void laundryRowWithoutLoginSearchesLaundriesAndShowsTheWalkingRoute() {
		launchHome();
		openShangWu();
		click(find(R.id.ll_xiyixi));
		waitForView(LaundryListView.class);
		ListView laundries = find(R.id.lv_laundry);
		waitUntil(() -> laundries.getAdapter() != null);
		View row = laundries.getAdapter().getView(0, null, laundries);
		assertEquals("洗衣店", ((TextView) row.findViewById(R.id.name)).getText().toString());
		click(row.findViewById(R.id.path));
		// The route screen is a separate Activity: started checks that the last started intent
		// names LaundryPathView and builds the Activity from that intent.
		LaundryPathView path = started(activity, LaundryPathView.class);
		waitUntil(() -> path.walkRouteResult != null);
		assertEquals(new LatLng(39.908722, 116.397496), path.aMap.getCameraPosition().target);
	}

}
