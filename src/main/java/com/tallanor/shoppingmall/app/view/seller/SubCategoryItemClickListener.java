/*
 * Handles taps in the subcategory list. The tapped entry becomes the view's ce; if its haschild is
 * "1", the view loads its children in place through getChildCategory. Otherwise SellGoodsListView
 * opens with the entry's catid, and ce keeps the tapped entry.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final SellerCategory2View categoryView;

    SubCategoryItemClickListener(SellerCategory2View categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        categoryView.ce = (CategoryEntity) categoryView.list.get(i);
        if ("1".equals(categoryView.ce.getHaschild())) {

            categoryView.getChildCategory();

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("catid", categoryView.ce.getCatid());
            MiddleManager.getInstance().changeView(SellGoodsListView.class, bundle);

        }
    }
}
