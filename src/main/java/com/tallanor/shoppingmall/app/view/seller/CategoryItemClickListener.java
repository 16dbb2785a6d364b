/*
 * Routes a tap on a top-level category row. Entries whose haschild is "1" open SellerCategory2View
 * with the whole CategoryEntity in the bundle, and all others open SellGoodsListView with just the
 * catid. The row position indexes straight into the list that the load task stored on the category
 * view.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final TopCategoryLoadTask loadTask;

    CategoryItemClickListener(TopCategoryLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CategoryEntity ce = (CategoryEntity) loadTask.categoryView.list.get(i);
        if ("1".equals(ce.getHaschild())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryEntity", ce);
            MiddleManager.getInstance().changeView(SellerCategory2View.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("catid", ce.getCatid());
            MiddleManager.getInstance().changeView(SellGoodsListView.class, bundle);

        }
    }
}
