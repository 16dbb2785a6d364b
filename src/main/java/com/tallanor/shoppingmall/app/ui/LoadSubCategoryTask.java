/*
 * Lists the children of the category passed to SellCategory2Activity under the "categoryEntity"
 * extra. It binds them to the activity's list view with a SubCategoryClickListener, which can open
 * another level of this same screen. A null list shows a no-data toast, and any code other than
 * "0" shows the response desc.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.CategoryService;

class LoadSubCategoryTask extends AsyncTask<String, Void, ResponseEntity> {

    final SellCategory2Activity activity;

    LoadSubCategoryTask(SellCategory2Activity paSellCategory2Activity){
        this.activity = paSellCategory2Activity;
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        // The extras bundle is read in the background; a missing "categoryEntity" leaves entity
        // null.
        Bundle bundle = activity.getIntent().getExtras();
        CategoryEntity entity = (CategoryEntity)bundle.getSerializable("categoryEntity");
        CategoryEntity categoryEntity = new CategoryEntity();
        // With no parent entity, the request goes out with parentid, page size and page index all
        // unset.
        if(entity!=null){
            categoryEntity.setParentid(entity.getCatid());
            // Only the first page is fetched, sized by LegalConstants.categoryPageSize.
            categoryEntity.setPagesize(LegalConstants.categoryPageSize);
            categoryEntity.setPageindex(1);
        }

        ResponseEntity result = CategoryService.getChildCategory(categoryEntity);
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            // The list is stored on the activity before binding, so the click listener indexes the
            // same list.
            activity.categories = result.getList();

            // A null list keeps any earlier adapter and only shows the toast; an empty list still
            // gets an adapter.
            if (activity.categories != null) {
                CategoryAdapter adapter = new CategoryAdapter(activity, activity.categories);
                activity.categoryListView.setAdapter(adapter);
                activity.categoryListView.setOnItemClickListener(new SubCategoryClickListener(this));
            } else {
                Toast.makeText(activity.getApplicationContext(), "此目录暂无数据！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
