/*
 * Shows goods for sale, one freshly inflated row per item, with picture, title, stock and mall
 * price taken from each GoodsEntity. The list is kept by reference and read directly by getCount,
 * getItem and getView.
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

public class GoodsListAdapter extends BaseAdapter {

	private Context context;

	private List<GoodsEntity> goodsList;

	public GoodsListAdapter(Context context, List<GoodsEntity> goodsList) {
		this.goodsList = goodsList;
		this.context=context;
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entity itself, so callers can cast the result to GoodsEntity; the id, by
		// contrast, is just the position.
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GoodsEntity goodsEntity = goodsList.get(position);

		View view = null;
		// 把布局文件转换成视图view对象
		view = View.inflate(context, R.layout.listview_item_onsellinfo, null);

		SmartImageView slv_product = (SmartImageView) view.findViewById(R.id.SIV_product);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_kucun = (TextView) view.findViewById(R.id.tv_kucun);
		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		
		// Picture, title and stock are set only when non-null and non-empty. Price only needs to
		// be non-null, so an empty price string clears that text. Skipped fields keep the layout's
		// defaults.
		if (goodsEntity.getPic01()!=null && !"".equals(goodsEntity.getPic01())) {
			slv_product.setImageUrl(goodsEntity.getPic01());
		}
		if (goodsEntity.getTitle()!=null && !"".equals(goodsEntity.getTitle())) {
			tv_title.setText(goodsEntity.getTitle());
		}
		if (goodsEntity.getStock()!=null && !"".equals(goodsEntity.getStock())) {
			tv_kucun.setText(goodsEntity.getStock());
		}	
		if (goodsEntity.getMallprice()!=null) {
			tv_price.setText(goodsEntity.getMallprice());
		}				
		return view;
	}
}
