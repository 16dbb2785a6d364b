/*
 * Handles taps in the second-level category list. The tapped entry becomes the view's current
 * category. A category with children then has its subcategories loaded into the same list; any
 * other category opens the goods list view for it.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class Category2ItemClickListener implements AdapterView.OnItemClickListener {
    final Category2View view;

    Category2ItemClickListener(final Category2View view) {
        super();
        this.view = view;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View numLayout, final int position, final long id) {
        // Stored on the view because Category2LoadTask reads view.ce for the parent id of its
        // request and for the title segment it appends.
        this.view.ce = (CategoryEntity) this.view.list.get(position);
        // Categories with children are expanded in place, others open the goods list
        if ("1".equals(this.view.ce.getHaschild())) {
            this.view.getChildCategory();
        }
        else {
            final Bundle bundle = new Bundle();
            // flag true marks a category browse by catid, as opposed to the keyword search
            // HomeSearchEditorListener starts with flag false.
            bundle.putBoolean("flag", true);
            bundle.putString("catid", this.view.ce.getCatid());
            MiddleManager.getInstance().changeView(GoodsListView.class, bundle);
        }
    }
}
