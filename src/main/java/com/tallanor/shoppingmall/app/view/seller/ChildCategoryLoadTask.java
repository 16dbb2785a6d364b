/*
 * Loads the children of the category held in the view's ce field and shows them in lv.
 * doInBackground calls fetchChildCategories, which asks CategoryService for the first page of
 * children. onPostExecute calls showChildCategories on the UI thread, which dismisses the progress
 * dialog, swaps in a new CategoryAdapter and appends the category name to the breadcrumb title.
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

class ChildCategoryLoadTask extends AsyncTask<String, Void, ResponseEntity> {
    final SellerCategory2View categoryView;

    ChildCategoryLoadTask(SellerCategory2View categoryView) {
        this.categoryView = categoryView;
    }

    protected ResponseEntity fetchChildCategories(String... strings) {
        CategoryEntity category = new CategoryEntity();
        // When ce is null the request goes out with no parent id, page size or page index set.
        if (categoryView.ce != null) {
            category.setParentid(categoryView.ce.getCatid());
            category.setPagesize(LegalConstants.categoryPageSize);
            category.setPageindex(1);
        }
        return CategoryService.getChildCategory(category);
    }

    protected void showChildCategories(ResponseEntity responseEntity) {
        DialogUtil.dismissProgress();
        if ("0".equals(responseEntity.getCode())) {
            // An empty result keeps the previous list and title and only shows a toast, so the
            // user stays at the current level.
            if (responseEntity.getList() != null && responseEntity.getList().size() > 0) {
                categoryView.list = responseEntity.getList();
                categoryView.lv.setAdapter(new CategoryAdapter(categoryView.context, categoryView.list));
                // titleBuilder grows by one segment for each successful drill-down; for example, a
                // title A becomes A > B after B's children load.
                categoryView.titleBuilder.append(" > " + categoryView.ce.getCatname());
                categoryView.title.setText(categoryView.titleBuilder.toString());
            } else {
                Toast.makeText(categoryView.context, "此目录无子类目！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(categoryView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(responseEntity);
    }

    @Override
    protected ResponseEntity doInBackground(String... objects) {
        return fetchChildCategories(objects);
    }

    @Override
    protected void onPostExecute(ResponseEntity o) {
        showChildCategories(o);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
