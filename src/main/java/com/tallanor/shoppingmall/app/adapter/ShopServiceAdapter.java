/*
 * List adapter for merchant services, showing each ShopServiceResponse's product name and price.
 * Rows are recycled through a ShopServiceHolder kept in each view's tag. The price is formatted to
 * two decimals followed by 元.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.util.List;

/**
 * 商家服务适配器
 */
public class ShopServiceAdapter extends BaseAdapter {
    
    private Context                context;
    
    /**
     * Shared by all rows and reassigned on each getView call to the holder of the row being bound.
     */
    private ShopServiceHolder  holder;
    
    /**
     * Public so that code outside the adapter can read or replace the list. Any change must be
     * followed by a notify call to show up.
     */
    public List<ShopServiceResponse>  responses;
    
    public ShopServiceAdapter(Context context, List<ShopServiceResponse> responses) {
        this.context = context;
        this.responses = responses;
    }
    
    @Override
    public int getCount() {
        return responses.size();
    }
    
    @Override
    public Object getItem(int position) {
        return responses.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // A new row creates and tags its holder. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.community_shop_serviceitem, null);
            // 初始化Holder
            holder = new ShopServiceHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopServiceHolder) convertView.getTag();
        }
        
        ShopServiceResponse response = responses.get(position);

        // Fields are set from non-empty values and cleared otherwise, so a recycled row shows
        // nothing of its previous item.
        if (response.getProductname() != null && !response.getProductname().equals("")) {
            holder.title.setText(response.getProductname());
        } else {
            holder.title.setText("");
        }

        if (response.getProductprice() != null && !response.getProductprice().equals("")) {
            // The price goes through AmountFormatter.formatTwoDecimals before the unit 元 is
            // appended.
            holder.price.setText(AmountFormatter.formatTwoDecimals(response.getProductprice()) + "元");
        } else {
            holder.price.setText("");
        }

        return convertView;
    }
    
}
