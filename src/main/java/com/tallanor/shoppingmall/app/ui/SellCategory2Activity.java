/*
 * Second-level category screen that inflates its layout, finds the category list view and
 * immediately starts LoadSubCategoryTask with this activity. The list view and categories fields
 * are package-visible, so classes in this package can reach them.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

import java.util.List;

public class SellCategory2Activity extends BaseActivity {
	ListView categoryListView;
	List<CategoryEntity> categories;

	public void loadSubCategories() {
		new LoadSubCategoryTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sellcategory2_activity);
		categoryListView = (ListView) findViewById(R.id.lv_category);
		// Started only after categoryListView is assigned, so the list view already exists when
		// loading begins.
		loadSubCategories();
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}
}
