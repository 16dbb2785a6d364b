/*
 * List adapter for consult titles. Rows are recycled through a ConsultTitleHolder stored in each
 * view's tag. The first and last rows get their own backgrounds so the list renders as one grouped
 * block.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;

import java.util.List;

/**
 * 咨询标题列表
 */

public class ConsultTitleAdapter extends BaseAdapter {

    private Context              context;
    private List<String>         titles;

    /**
     * Shared by all rows and reassigned on each getView call. It only points at the row currently
     * being bound.
     */
    private ConsultTitleHolder   holder;

    public ConsultTitleAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Only swaps the list reference. The caller must notify the list view itself for the change to
     * show.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // titles must not be null here, unlike CategoryAdapter, which checks for null.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_item_consult_title, null);
            // 初始化Holder
            holder = new ConsultTitleHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ConsultTitleHolder) convertView.getTag();
        }
        // The default background is set first so a recycled row that was once first or last does
        // not keep that background.
        holder.itemLayout.setBackgroundResource(R.drawable.preference_item);
        // 第一项背景
        if (position == 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.preference_first_item);
        }
        // 最后一项背景
        if (titles.size() > 1 && position == titles.size() - 1) {
            holder.itemLayout.setBackgroundResource(R.drawable.preference_last_item);
        }

        String title = (String) this.getItem(position);
        holder.titleView.setText(title);
        return convertView;
    }
}
