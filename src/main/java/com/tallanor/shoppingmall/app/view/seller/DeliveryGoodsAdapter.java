/*
 * Fills each row of the delivery screen's goods list from an OrderDetailEntity, reusing row views
 * through a DeliveryGoodsViewHolder stored as the view's tag.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.OrderDetailEntity;

import java.util.List;

class DeliveryGoodsAdapter extends BaseAdapter {
	/**
	 * The constructor takes a raw List, so every element must be an OrderDetailEntity or the cast
	 * in getView throws ClassCastException.
	 */
	List<OrderDetailEntity> items;
	final DeliveryView owner;
	/**
	 * Shared field overwritten on each getView call; it only holds the holder of the row being
	 * bound.
	 */
	DeliveryGoodsViewHolder holder;
	
	public DeliveryGoodsAdapter(DeliveryView owner, List items) {
		this.owner = owner;
		this.items = items;
	}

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
		// The position doubles as the id, so ids follow list order rather than the items
		// themselves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(owner.context, R.layout.listview_item_delivery_goods, null);
			holder = new DeliveryGoodsViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (DeliveryGoodsViewHolder)convertView.getTag();
		}
		
		OrderDetailEntity bean = (OrderDetailEntity) getItem(position);
		// Each field is set only when its value is non-null, so a recycled row keeps the previous
		// item's text or image wherever the new item has null.
		if(null != bean.getGoodsname()){
			holder.goodsName.setText(bean.getGoodsname());
		}
		if(null != bean.getGoodspic()){
			holder.goodsPic.setImageUrl(bean.getGoodspic(), R.drawable.ic_launcher, R.drawable.loading);
		}
	    if(null != bean.getGoodsnum()){
	    	holder.goodsNum.setText("数量："+bean.getGoodsnum());
	    }
	    if(null != bean.getGoodsprice()){
	    	holder.payPrice.setText("单价："+bean.getPayprice() + " 元");
	    }		
		return convertView;
	}

}
