/*
 * Holds the three image views and the category label of one home-page row.
 * FinalActivity.initInjectedView fills them from the given row view by their @ViewInject ids, so
 * that view must contain those ids.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class ItemViewHolder {

	@ViewInject(id = R.id.pic01)
	SmartImageView pic01;
	@ViewInject(id = R.id.pic02)
	SmartImageView pic02;
	@ViewInject(id = R.id.pic03)
	SmartImageView pic03;

	@ViewInject(id = R.id.tv_category)
	TextView tvCategory;

	final HomePageView.HomePageAdapter adapter;

	public ItemViewHolder(HomePageView.HomePageAdapter adapter, View view) {
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, view);
	}
}
