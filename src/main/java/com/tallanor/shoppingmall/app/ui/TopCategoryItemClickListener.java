package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

/**
 * Routes a tapped top-level category by its haschild flag. A value of "1" opens Category2Activity
 * with the category under "categoryEntity" and keeps CategoryActivity on the back stack. Otherwise
 * CategoryToGoodsActivity opens with the catid extra and this activity finishes. Positions index
 * task.activity.categories, which LoadTopCategoriesTask bound to the view.
 */
class TopCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final LoadTopCategoriesTask task;

	TopCategoryItemClickListener(LoadTopCategoriesTask task) {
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
			Intent intent = new Intent(task.activity, Category2Activity.class);
			intent.putExtras(bundle);
			task.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(task.activity,
					CategoryToGoodsActivity.class);
			intent.putExtra("catid", category.getCatid());
			task.activity.startActivity(intent);
			task.activity.finish();
		}
	}

}
