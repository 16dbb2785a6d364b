/*
 * List adapter that shows one line per order detail: the goods name, then the pay price formatted
 * through formatTwoDecimals and followed by the quantity.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.OrderDetailEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {

    public OrderItemAdapter(List<OrderDetailEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }
    
    List<OrderDetailEntity> items;
    Context context;
    
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call; convertView is not reused.
		View view = View.inflate(context, R.layout.listview_item_order_item, null);
		TextView name = (TextView) view.findViewById(R.id.goodsname);
		TextView price = (TextView) view.findViewById(R.id.payprice);
		
		OrderDetailEntity item = (OrderDetailEntity) getItem(position);
		if(item.getGoodsname() != null){
			name.setText(item.getGoodsname());
		}
		if(item.getPayprice() != null){
			// The price is turned into a string before formatting, and the text is ¥, the
			// formatted price, ×, then goodsnum, so a quantity of 2 ends the line with ×2.
			price.setText("¥" + AmountFormatter.formatTwoDecimals(item.getPayprice()+"") + "×" + item.getGoodsnum());
		}
		
		
		return view;
	}

}
