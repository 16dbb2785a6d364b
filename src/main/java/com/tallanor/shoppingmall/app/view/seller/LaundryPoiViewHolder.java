/*
 * Holds the five TextViews of one laundry list row. FinalActivity.initInjectedView assigns each
 * @ViewInject field from the view passed to the constructor, so the row must be inflated first.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class LaundryPoiViewHolder {
	final LaundryPoiAdapter adapter;
	
	@ViewInject(id = R.id.name)
	TextView name;
	@ViewInject(id = R.id.distance)
    TextView distance;
	@ViewInject(id = R.id.snippet)	
    TextView snippet;
	@ViewInject(id = R.id.path)
    TextView path;
	@ViewInject(id = R.id.tel)
    TextView tel;

	public LaundryPoiViewHolder(LaundryPoiAdapter adapter, View view) {
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, view);
	}
}
