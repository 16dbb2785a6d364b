/*
 * Routes a tapped sub-category by its haschild flag. A value of "1" reopens Category2Activity with
 * the category serialized under "categoryEntity" and a "flag" of true, so the next screen lists
 * that category's children. Any other value opens CategoryToGoodsActivity with the catid extra.
 * Both branches finish the current activity, so category screens replace one another rather than
 * stacking.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final LoadSubCategoriesTask task;

	SubCategoryItemClickListener(LoadSubCategoriesTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CategoryEntity category = (CategoryEntity) task.activity.categories
				.get(position);
		if ("1".equals(category.getHaschild())) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("categoryEntity", category);
			bundle.putSerializable("flag", true);
			Intent intent = new Intent(task.activity, Category2Activity.class);
			intent.putExtras(bundle);
			task.activity.startActivity(intent);
			task.activity.finish();
		} else {
			Intent intent = new Intent(task.activity,
					CategoryToGoodsActivity.class);
			intent.putExtra("catid", category.getCatid());
			task.activity.startActivity(intent);
			task.activity.finish();
		}
	}

}
