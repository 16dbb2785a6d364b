/*
 * Fetches the first page of child categories of the view's current category in the background,
 * then swaps them into the list on the UI thread and extends the breadcrumb title. The progress
 * dialog is dismissed in every outcome. An empty child list keeps the old list and title and only
 * shows a toast. A failed call toasts the server's description.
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

class Category2LoadTask extends AsyncTask<String, Void, Object> {

    final Category2View view;

    Category2LoadTask(final Category2View view) {
        super();
        this.view = view;
    }

    protected ResponseEntity loadSubCategories(final String... params) {
        final CategoryEntity ce = new CategoryEntity();

        // With no current category the request goes out with no parent id and no paging set.
        if (this.view.ce != null) {
            ce.setParentid(this.view.ce.getCatid());
            ce.setPagesize(LegalConstants.categoryPageSize);
            ce.setPageindex(1);
        }
        return CategoryService.getChildCategory(ce);
    }

    protected void showSubCategories(final ResponseEntity result) {
        DialogUtil.dismissProgress();
        if ("0".equals(result.getCode())) {
            // Only a non-empty result replaces view.list, so otherwise the list the user tapped
            // from stays on screen.
            if ((result.getList() != null) && (result.getList().size() > 0)) {
                this.view.list = result.getList();
                final CategoryAdapter cAdapter = new CategoryAdapter(this.view.context, this.view.list);
                this.view.lv.setAdapter(cAdapter);
                // Each successful load appends one ' > name' segment to the shared builder, so the
                // title records the path walked one level at a time.
                this.view.titleBuilder.append(" > " + this.view.ce.getCatname());
                this.view.title.setText(this.view.titleBuilder.toString());
            }
            else {
                Toast.makeText(this.view.context, "此目录无子类目！", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(final String... params) {
        return loadSubCategories(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showSubCategories((ResponseEntity)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
