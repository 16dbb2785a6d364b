/*
 * Routes a tapped subcategory row. One with children reopens SellCategory2Activity with the entity
 * and a true "flag" extra, while a leaf opens SellGoodsListActivity with its catid. The rows come
 * from the list LoadSubCategoryTask stored on its activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

class SubCategoryClickListener implements AdapterView.OnItemClickListener {

    final LoadSubCategoryTask parent;

    SubCategoryClickListener(LoadSubCategoryTask loadSubCategoryTask){
        this.parent = loadSubCategoryTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.categories, the list the task bound to the adapter.
        CategoryEntity categoryEntity = (CategoryEntity) this.parent.activity.categories.get(position);
        // Only exactly "1" counts as having children; null or any other value goes to the goods
        // list.
        if ("1".equals(categoryEntity.getHaschild())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("categoryEntity", categoryEntity);
            bundle.putSerializable("flag", true);
            Intent intent = new Intent(this.parent.activity, SellCategory2Activity.class);
            intent.putExtras(bundle);
            this.parent.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(this.parent.activity, SellGoodsListActivity.class);
            intent.putExtra("catid", categoryEntity.getCatid());
            this.parent.activity.startActivity(intent);
        }
    }
}
