/*
 * Subcategory list screen: onCreate sets the layout, finds the list view, then starts a
 * LoadSubCategoriesTask that is handed this activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

import java.util.List;

public class Category2Activity extends BaseActivity {

    ListView categoryListView;

    /**
     * Never assigned in this class; it is package-private, so code holding the activity can fill
     * it.
     */
    List<CategoryEntity> categories;

    public void loadCategories() {
        new LoadSubCategoriesTask(this).execute();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category2_activity);

        categoryListView = (ListView) findViewById(R.id.lv_category);

        loadCategories();
    }
}
