/*
 * Feeds the checkout view's goods list into a ListView, one row per goods entry. Each row shows
 * the title and a price-times-quantity line, with the quantity taken from the matching cart entry.
 * Rows are recycled through the holder stored in each view's tag.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

class GoodsListAdapter extends BaseAdapter {

	final TallyOrderView orderView;
	
	GoodsListAdapter(TallyOrderView view){
		orderView = view;
	}
	
	GoodsViewHolder holder;

	@Override
	public int getCount() {
		return orderView.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return orderView.goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(orderView.context,
					R.layout.listview_item_jiesuan_goods, null);
			holder = new GoodsViewHolder(
					this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// 商品名称
		GoodsEntity goodsEntity = (GoodsEntity) getItem(position);
		if (goodsEntity.getTitle() != null) {
			holder.title.setText(goodsEntity.getTitle());
		}
		// Tries the cart entry at the same index first and falls back to a search by goods id. For
		// example, goods [X, Y] against cart [Y, X] misses at index 0, and the loop then finds X.
		// If no cart entry matches, the price text is not set.
		CartEntity entity = position < orderView.cartList.size() ? orderView.cartList.get(position) : null;
		if (entity != null && entity.getGoodsid().equals(goodsEntity.getGoodsid())) {
			holder.price.setText("¥" + goodsEntity.getMallprice() + " × "
					+ entity.getSum());
		} else {
			for (CartEntity entity1 : orderView.cartList) {
				if (entity1.getGoodsid().equals(goodsEntity.getGoodsid())) {
					holder.price.setText("¥" + goodsEntity.getMallprice() + " × "
							+ entity1.getSum());
					break;
				}
			}
		}
		return convertView;
	}
	
}
