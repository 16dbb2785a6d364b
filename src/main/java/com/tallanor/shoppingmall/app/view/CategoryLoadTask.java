/*
 * Loads the child categories with pictures in the background and, on code "0" with a non-empty
 * list, stores the list on ShangWuView. It then installs a CategoryAdapter and a
 * CategoryItemClickListener on the view's ListView. The list is stored before both are created
 * because the click listener later reads shangWuView.list to find the tapped item.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.CategoryService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class CategoryLoadTask extends AsyncTask<String, Void, ResponseEntity> {

    final ShangWuView shangWuView;

    CategoryLoadTask(ShangWuView view) {
        super();
        this.shangWuView = view;
    }

    protected ResponseEntity doInBackground(String... params) {
        CategoryEntity entity = new CategoryEntity();
        // This loads the children of category "100", first page only, with the page size taken
        // from LegalConstants.categoryPageSize.
        entity.setParentid("100");
        entity.setPagesize(LegalConstants.categoryPageSize);
        entity.setPageindex(1);
        // Runs on the worker thread; the response is handed unchanged to onPostExecute.
        ResponseEntity r = CategoryService.getChildCategoryWithPic(entity);

        return r;

    }

    protected void onPostExecute(ResponseEntity r) {
        // Dismisses a progress dialog that this task does not show itself.
        DialogUtil.dismissProgress();
        // Any code other than "0" leaves the ListView as it was.
        if ("0".equals(r.getCode())) {
            shangWuView.list = r.getList();
            // A null or empty list still replaces shangWuView.list, but the adapter and listener
            // are not changed.
            if (shangWuView.list != null && shangWuView.list.size() >= 1) {

                shangWuView.listView.setAdapter(new CategoryAdapter(shangWuView, shangWuView.context,
                        R.layout.listview_item_category_pic, shangWuView.list));

                // The listener is given this task so it can reach shangWuView.list when an item is
                // clicked.
                shangWuView.listView.setOnItemClickListener(new CategoryItemClickListener(this));
            }
        }

    }
}
