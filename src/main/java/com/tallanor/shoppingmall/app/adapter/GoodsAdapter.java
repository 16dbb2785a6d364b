/*
 * List adapter that shows each GoodsEntity as a row with its first picture and its title.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.loopj.android.image.SmartImageView;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    
    private Context context;
    private List<GoodsEntity>  goods;
    
    public GoodsAdapter(Context context, List<GoodsEntity> goods) {
        this.context = context;
        this.goods = goods;
    }
    
    @Override
    public int getCount() {
        // goods must not be null. There is no empty-list guard here, unlike CategoryAdapter.
        return goods.size();
    }
    
    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsEntity goodsInfo = (GoodsEntity)this.getItem(position);
        // A new row is inflated each time, so a row whose URL check fails shows the layout's
        // default image rather than another item's picture.
        View v = View.inflate(context, R.layout.listview_item_commodity, null);
        SmartImageView ivImage = (SmartImageView) v.findViewById(R.id.IV_product);
        TextView tvTitle = (TextView) v.findViewById(R.id.TextView_product_title);
        
        // The URL is loaded only when its trimmed length is over 1. Blank or one-character values
        // leave the image unset.
        if (goodsInfo.getPic01() != null && goodsInfo.getPic01().trim().length() > 1) {
            ivImage.setImageUrl(goodsInfo.getPic01());
        }
        tvTitle.setText(goodsInfo.getTitle());
        
        
        return v;
    }
    
    
    
}
