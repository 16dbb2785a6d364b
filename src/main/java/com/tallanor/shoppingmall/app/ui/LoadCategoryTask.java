/*
 * Fetches one page of child categories in the background. On success it stores them on
 * SellCategoryActivity, binds them to the activity's list view through CategoryAdapter and
 * installs a CategoryClickListener. The listener gets this task so it can reach the activity's
 * categories list. Any code other than "0" shows the server's desc text instead.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.CategoryService;

class LoadCategoryTask extends AsyncTask<String, Void, ResponseEntity> {

    final SellCategoryActivity activity;

    LoadCategoryTask(SellCategoryActivity paSellCategoryActivity){
        this.activity = paSellCategoryActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        CategoryEntity categoryEntity = new CategoryEntity();
        // Only the children of parent id "100" are listed, first page only, sized by
        // LegalConstants.categoryPageSize.
        categoryEntity.setParentid("100");
        categoryEntity.setPagesize(LegalConstants.categoryPageSize);
        categoryEntity.setPageindex(1);

        // This call runs off the UI thread, and its response goes unchanged to onPostExecute.
        ResponseEntity result = CategoryService.getChildCategory(categoryEntity);
        return result;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            // The list is stored before the adapter is built, so the click listener indexes the
            // same list the rows come from.
            activity.categories = result.getList();
            CategoryAdapter adapter = new CategoryAdapter(activity, activity.categories);
            activity.categoryListView.setAdapter(adapter);
            activity.categoryListView.setOnItemClickListener(new CategoryClickListener(this));
        } else {
            // On failure the previous adapter and categories are left untouched.
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
