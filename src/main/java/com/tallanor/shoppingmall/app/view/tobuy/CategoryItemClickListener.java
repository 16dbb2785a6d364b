/*
 * Handles taps in the root category list. A category with children opens Category2View with the
 * entity itself in the bundle. A leaf category starts CategoryToGoodsActivity with its catid.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.ui.CategoryToGoodsActivity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Reached through the task that installed it, because the category list and the context both
     * live on that task's view.
     */
    final CategoryLoadTask parentTask;

    CategoryItemClickListener(final CategoryLoadTask parentTask) {
        super();
        this.parentTask = parentTask;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View numLayout, final int position, final long id) {
        // The position indexes view.list, which showRootCategories filled before attaching this
        // listener.
        final CategoryEntity ce = (CategoryEntity) this.parentTask.view.list.get(position);
        if ("1".equals(ce.getHaschild())) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("categoryEntity", ce);
            MiddleManager.getInstance().changeView(Category2View.class, bundle);
        }
        else {
            final Intent intent = new Intent(this.parentTask.view.context, CategoryToGoodsActivity.class);
            intent.putExtra("catid", ce.getCatid());
            this.parentTask.view.context.startActivity(intent);
        }
    }
}
