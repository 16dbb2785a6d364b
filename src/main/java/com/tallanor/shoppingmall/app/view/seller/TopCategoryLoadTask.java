/*
 * Loads the first page of top-level categories and binds them to the seller category screen.
 * doInBackground calls fetchTopCategories, which requests the children of parent id "100" from
 * CategoryService. onPostExecute calls showTopCategories, which dismisses the progress dialog,
 * stores the list on the view, sets a CategoryAdapter and attaches CategoryItemClickListener.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.api.CategoryService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class TopCategoryLoadTask extends AsyncTask<String, Void, ResponseEntity> {
    final SellerCategoryView categoryView;

    TopCategoryLoadTask(SellerCategoryView categoryView) {
        this.categoryView = categoryView;
    }

    protected ResponseEntity fetchTopCategories(String... strings) {
        CategoryEntity category = new CategoryEntity();
        category.setParentid("100");
        category.setPagesize(LegalConstants.categoryPageSize);
        category.setPageindex(1);
        return CategoryService.getChildCategory(category);

    }

    protected void showTopCategories(ResponseEntity responseEntity) {
        DialogUtil.dismissProgress();
        if ("0".equals(responseEntity.getCode())) {
            // The list must be stored before the listener is attached, because
            // CategoryItemClickListener reads categoryView.list by row position through this task.
            categoryView.list = responseEntity.getList();

            categoryView.lv.setAdapter(new CategoryAdapter(categoryView.context, categoryView.list));
            categoryView.lv.setOnItemClickListener(new CategoryItemClickListener(this));
        } else {
            // On a non-zero code the previous list and adapter stay in place, and only the
            // response's desc is shown.
            Toast.makeText(categoryView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(responseEntity);
    }


    @Override
    protected ResponseEntity doInBackground(String... objects) {
        return fetchTopCategories(objects);
    }

    @Override
    protected void onPostExecute(ResponseEntity o) {
        showTopCategories(o);
    }
}
