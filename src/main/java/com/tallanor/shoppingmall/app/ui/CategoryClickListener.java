/*
 * Routes a tapped category row. A category with children opens SellCategory2Activity with the
 * whole entity, and a leaf opens CategoryToGoodsActivity with only its catid. The rows come from
 * the list that LoadCategoryTask stored on the activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

class CategoryClickListener implements AdapterView.OnItemClickListener {

    final LoadCategoryTask parent;

    CategoryClickListener(LoadCategoryTask loadCategoryTask){
         this.parent = loadCategoryTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int
            position, long id) {
        // position indexes activity.categories, which must be the same list the adapter shows;
        // LoadCategoryTask sets both together.
        CategoryEntity categoryEntity = (CategoryEntity) this.parent.activity.categories.get(position);
        // Only the exact string "1" counts as having children; any other value, including null, is
        // treated as a leaf.
        if ("1".equals(categoryEntity.getHaschild())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryEntity", categoryEntity);
            Intent intent = new Intent(this.parent.activity, SellCategory2Activity.class);
            intent.putExtras(bundle);
            this.parent.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(this.parent.activity, CategoryToGoodsActivity.class);
            intent.putExtra("catid", categoryEntity.getCatid());
            this.parent.activity.startActivity(intent);
        }
    }
}
