/*
 * Loads the root categories in the background and shows them in CategoryView's list. On success
 * the returned list becomes view.list, an adapter is built over it and the item click listener is
 * attached. On failure only the server's description is toasted. The progress dialog is dismissed
 * either way.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.CategoryService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CategoryLoadTask extends AsyncTask<String, Void, Object> {

    final CategoryView view;

    CategoryLoadTask(final CategoryView view) {
        super();
        this.view = view;
    }

    // Root categories are the children of category "100"
    protected ResponseEntity loadRootCategories(final String... string) {
        final CategoryEntity categoryEntity = new CategoryEntity();
        categoryEntity.setParentid("100");
        // Only page 1 is requested, so at most LegalConstants.categoryPageSize root categories
        // appear.
        categoryEntity.setPagesize(LegalConstants.categoryPageSize);
        categoryEntity.setPageindex(1);
        return CategoryService.getChildCategory(categoryEntity);
    }

    protected void showRootCategories(final ResponseEntity result) {
        DialogUtil.dismissProgress();
        if ("0".equals(result.getCode())) {
            // Unlike Category2LoadTask, the list is taken as returned, with no check for null or
            // empty.
            this.view.list = result.getList();
            final CategoryAdapter cAdapter = new CategoryAdapter(this.view.context, this.view.list);
            this.view.lv.setAdapter(cAdapter);
            // The listener is attached only here, after view.list is set, because it looks up that
            // list by position.
            this.view.lv.setOnItemClickListener(new CategoryItemClickListener(this));
        }
        else {
            Toast.makeText(this.view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(final String... params) {
        return loadRootCategories(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showRootCategories((ResponseEntity)result);
    }
}
