/*
 * Holds the name and picture views of one category row for CategoryAdapter.
 * FinalActivity.initInjectedView fills each @ViewInject field by looking up its id inside the
 * given row view.
 */
package com.tallanor.shoppingmall.app.view;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 优化ListView效率的ViewHolder
 * 
 * 
 */
class CategoryViewHolder {
    @ViewInject(id = R.id.tv_catname)
    TextView catNameView;

    @ViewInject(id = R.id.iv_category_pic)
    SmartImageView picView;

    final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, View view) {
        this.adapter = adapter;
        // This must run before the adapter reads catNameView or picView, or those fields stay
        // null.
        FinalActivity.initInjectedView(this, view);
    }
}
