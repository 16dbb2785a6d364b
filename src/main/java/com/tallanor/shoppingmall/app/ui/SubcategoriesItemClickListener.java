/*
 * Opens the category goods screen when a subcategory row is tapped.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SubcategoriesItemClickListener implements
		AdapterView.OnItemClickListener {

	final SubcategoriesActivity activity;

	SubcategoriesItemClickListener(SubcategoriesActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 子类栏目点击事件处理
		Intent intent = new Intent(activity, CategoryToGoodsActivity.class);
		activity.startActivity(intent);
	}

}
