/*
 * List adapter that shows each CategoryEntity's catname in its own row.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    
    private Context context;
    private List<CategoryEntity> categories;

    public CategoryAdapter(Context context, List<CategoryEntity> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null category list is treated as empty, so the list shows no rows instead of failing.
        if (categories == null) {
            return 0;
        } else {
            return categories.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the CategoryEntity. Callers must look up the entity in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryEntity category = categories.get(position);
        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // over from recycled rows.
        View v = View.inflate(context, R.layout.listview_item_category, null);
        TextView tvCatname = (TextView) v.findViewById(R.id.tv_catname);
        
        tvCatname.setText(category.getCatname());
        
        return v;
    }

}
