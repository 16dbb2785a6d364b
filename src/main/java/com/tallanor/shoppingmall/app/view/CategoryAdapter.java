/*
 * Binds ChildCategoryEntity items to list rows that show a category name and a thumbnail for
 * ShangWuView. Each row is inflated once and reused; its CategoryViewHolder is kept in the row's
 * tag so later binds skip the view lookups.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.ChildCategoryEntity;

import java.util.List;

class CategoryAdapter extends ArrayAdapter<ChildCategoryEntity> {

    final ShangWuView shangWuView;

    public CategoryAdapter(ShangWuView view, Context context, int textViewResourceId,
            List<ChildCategoryEntity> objects) {
        super(context, textViewResourceId, objects);
        shangWuView = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder myViewHolder = null;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached; otherwise the holder from the recycled row is reused.
        if (convertView == null) {
            convertView = View.inflate(shangWuView.context,
                    R.layout.listview_item_category_pic, null);
            myViewHolder = new CategoryViewHolder(this, convertView);
            convertView.setTag(myViewHolder);
        }

        else {
            // 使用ViewHolder的好处是可以把所需要的东西都保存在这到的tag中
            myViewHolder = (CategoryViewHolder) convertView
                    .getTag();
        }
        ChildCategoryEntity item = getItem(position);
        myViewHolder.catNameView.setText(item.getCatname());
        // The thumbnail URL must be non-null and longer than one character after trimming; a value
        // of " " or "a" clears the image instead.
        if (item.getThumb() != null && item.getThumb().trim().length() > 1) {
            myViewHolder.picView.setImageUrl(item.getThumb());
        } else {
            // Clearing the drawable keeps a recycled row from still showing the previous item's
            // picture.
            myViewHolder.picView.setImageDrawable(null);
        }
        return convertView;
    }
}
