/*
 * List adapter that shows one row per shop, with its logo loaded from a URL, its name and its
 * business area. Each is set only when present.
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

public class ShopListAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsEntity> shops;
	
	public ShopListAdapter(Context context, List<GoodsEntity> objs) {
		this.context = context;
		this.shops = objs;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsEntity i = shops.get(position);
		// A new row is inflated on each call; convertView is not reused.
		View view = View.inflate(context, R.layout.listview_item_buyshop, null);
		SmartImageView siv = (SmartImageView) view.findViewById(R.id.iv_shop_Logo);
		TextView tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
	
		TextView tvYinHangYe= (TextView) view.findViewById(R.id.tv_zhuyinhangye);
		
		// A logo URL that is blank after trimming is skipped, so the image view keeps its layout
		// default.
		if(i.getShoppic() != null && !i.getShoppic().trim().equals("") ){
			siv.setImageUrl(i.getShoppic());
		}
		// Name and area are checked without trimming, so a value made of spaces is still shown.
		if(i.getShopname() != null && !i.getShopname().equals("")){
			tvShopName.setText(i.getShopname());
		}
		if(i.getBusinessarea() != null && !i.getBusinessarea().equals("")){
			tvYinHangYe.setText(i.getBusinessarea());
		}
		return view;
	}

}
