/*
 * Binds AMap PoiItem search results to rows of the laundry list: name, distance in metres,
 * snippet, a dial link for the phone number and a route link. Row views are reused through
 * LaundryPoiViewHolder tags, and both click handlers start activities from the owner's context.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.tallanor.shoppingmall.app.R;

import java.util.List;

class LaundryPoiAdapter extends ArrayAdapter<PoiItem> {
	final LaundryListView owner;

	public LaundryPoiAdapter(LaundryListView owner, Context context, int resource, List objects) {
		super(context, resource, objects);
		this.owner = owner;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LaundryPoiViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(owner.context, R.layout.laundry_listview_item, null);
			holder = new LaundryPoiViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LaundryPoiViewHolder) convertView.getTag();
		}
		PoiItem item = getItem(position);
		holder.name.setText(item.getTitle());
		holder.distance.setText(item.getDistance() + "米");
		holder.snippet.setText(item.getSnippet());
		final String phone = item.getTel();
	
		// A null or empty phone makes the tel view gray and unclickable; otherwise it turns blue,
		// and its listener opens the dialer prefilled with the number without placing the call.
		if (TextUtils.isEmpty(phone)) {
			holder.tel.setTextColor(owner.context.getResources().getColor(R.color.gray));
			holder.tel.setClickable(false);
		} else {
			holder.tel.setTextColor(owner.context.getResources().getColor(R.color.blue));
			holder.tel.setClickable(true);
			holder.tel.setOnClickListener(new View.OnClickListener() {  //拨打电话

			@Override
			public void onClick(View v) {
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+
						phone));
				// NEW_TASK lets startActivity work even when owner.context is not an Activity
				// context.
				dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				owner.context.startActivity(dialIntent);
				}
	        });
		}
		
		final LatLonPoint lp = item.getLatLonPoint();
		// The POI's point becomes the route's destination; the start point is read from owner.lp
		// only when the row is clicked.
		holder.path.setOnClickListener(new RouteNavigateClickListener(this, lp));  //查看出行......
		return convertView;
	}
}
