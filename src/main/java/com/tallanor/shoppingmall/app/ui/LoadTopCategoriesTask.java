/*
 * Loads the top-level categories for CategoryActivity and makes them clickable. fetchTopCategories
 * asks CategoryService.getChildCategory for the children of a fixed parent. showTopCategories
 * stores the returned list in activity.categories, binds a CategoryAdapter over it and installs a
 * TopCategoryItemClickListener. A code other than "0" shows the server's desc and leaves the list
 * view as it was.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.api.CategoryService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;

class LoadTopCategoriesTask extends AsyncTask<String, Void, Object> {
	final CategoryActivity activity;

	LoadTopCategoriesTask(CategoryActivity activity) {
		this.activity = activity;
	}

	protected ResponseEntity fetchTopCategories(String... params) {
		CategoryEntity topCategoryEntity = new CategoryEntity();
		// The parent id is fixed at "100". Only page 1 is fetched, with categoryPageSize entries per
		// page.
		topCategoryEntity.setParentid("100");
		topCategoryEntity.setPagesize(LegalConstants.categoryPageSize);
		topCategoryEntity.setPageindex(1);
		return CategoryService.getChildCategory(topCategoryEntity);
	}

	protected void showTopCategories(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// activity.categories must be set before the listener is attached, because each click
			// indexes into it by position.
			activity.categories = responseEntity.getList();
			activity.categoryListView.setAdapter(new CategoryAdapter(activity,
					activity.categories));
			activity.categoryListView.setOnItemClickListener(new TopCategoryItemClickListener(
					this));
		} else {
			Toast.makeText(activity.getApplicationContext(),
					responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(responseEntity);
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchTopCategories(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showTopCategories((ResponseEntity) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
