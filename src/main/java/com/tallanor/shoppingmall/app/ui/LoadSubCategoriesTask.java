/*
 * Loads the child categories of the category handed to Category2Activity and shows them as a
 * clickable list. fetchSubCategories reads the serialized "categoryEntity" extra from the
 * activity's intent and asks CategoryService.getChildCategory for its children. showSubCategories
 * stores the returned list in activity.categories, binds a CategoryAdapter over it and installs a
 * SubCategoryItemClickListener. That listener reads the same list by position.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.api.CategoryService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;

class LoadSubCategoriesTask extends AsyncTask<String, Void, Object> {
	final Category2Activity activity;

	LoadSubCategoriesTask(Category2Activity activity) {
		this.activity = activity;
	}

	protected ResponseEntity fetchSubCategories(String... params) {
		// getExtras() is dereferenced at once, so the activity must be started with extras. Both
		// category item listeners supply them. If the "categoryEntity" entry is missing, the
		// request is sent with no parent or paging set.
		CategoryEntity param = (CategoryEntity) activity.getIntent().getExtras()
				.getSerializable("categoryEntity");
		CategoryEntity topCategoryEntity = new CategoryEntity();
		if (param != null) {
			topCategoryEntity.setParentid(param.getCatid());
			// Only page 1 is requested, with categoryPageSize entries per page.
			topCategoryEntity.setPagesize(LegalConstants.categoryPageSize);
			topCategoryEntity.setPageindex(1);
		}
		return CategoryService.getChildCategory(topCategoryEntity);
	}

	protected void showSubCategories(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// A null list shows a toast and leaves any adapter already on the view in place.
			activity.categories = responseEntity.getList();
			if (activity.categories != null) {
				activity.categoryListView.setAdapter(new CategoryAdapter(
						activity, activity.categories));
				// The listener is given the task, not the activity, and reaches categories through
				// task.activity.
				activity.categoryListView.setOnItemClickListener(new SubCategoryItemClickListener(
						this));
			} else {
				Toast.makeText(activity.getApplicationContext(), "此目录暂无数据！",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(activity.getApplicationContext(),
					responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(responseEntity);
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchSubCategories(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showSubCategories((ResponseEntity) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
