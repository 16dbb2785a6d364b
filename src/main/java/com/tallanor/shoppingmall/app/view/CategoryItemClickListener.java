/*
 * Opens NewGoodsListView for the tapped category, passing its catid in a Bundle under the key
 * "catid".
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.ChildCategoryEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.tobuy.NewGoodsListView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryLoadTask task;

    CategoryItemClickListener(CategoryLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes shangWuView.list, the same list the CategoryAdapter was built on,
        // so rows and entries line up only while that list is not replaced.
        ChildCategoryEntity e = task.shangWuView.list.get(position);
        Bundle data = new Bundle();
        data.putString("catid", e.getCatid());
        MiddleManager.getInstance().changeView(NewGoodsListView.class, data);
    }
}
