/*
 * List adapter that builds one shopping-cart row per goods entry. Each row shows the shop name,
 * stock, price and picture, and gets a quantity watcher on its count field. The cart map starts
 * empty and is only handed out through getCartMap. This class never writes to it itself.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdapter extends BaseAdapter {
	Map<String, CartEntity> cartMap = new HashMap<String, CartEntity>();
	List<GoodsEntity> goodsList;
	Context context;
	
	public CartAdapter(List<GoodsEntity> goodsList, Context context) {
		this.goodsList = goodsList;
		this.context = context;
	}
	
	public Map<String, CartEntity> getCartMap () {
		return cartMap;
	}
	
	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row and holder are inflated on every call and convertView is ignored, so each
		// scroll builds new views and attaches a new watcher.
		View view = View.inflate(context, R.layout.listview_item_shoppingcart, null);
		final GoodsInfoHolder holder = new GoodsInfoHolder(this, view);
		final GoodsEntity goods = (GoodsEntity) getItem(position);
		if (goods.getTitle() != null) {
			holder.title.setText(goods.getShopname());
		}
		if (goods.getStock() != null) {
			holder.num.setText(goods.getStock());
		}
		if(goods.getMallprice() != null) {
			holder.price.setText("¥" + goods.getMallprice());
		}
		// Picture URLs of one character or less after trimming are skipped, leaving the layout's
		// default image in place.
		if (goods.getPic01() != null && goods.getPic01().trim().length() > 1) {
			holder.image.setImageUrl(goods.getPic01());
		}
	    
		// The watcher receives this adapter, the row's goods and its holder, tying edits of the
		// count field to this position's entry.
		holder.goodsNum.addTextChangedListener(new CartQuantityWatcher(this, goods, holder));
		
		return view;
	}

}
