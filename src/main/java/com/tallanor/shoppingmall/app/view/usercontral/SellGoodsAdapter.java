/*
 * Turns the goods list held by its ShangjiaListView into list rows. It reads that list directly,
 * so the row count and contents follow whatever the list holds at redraw time. Each row shows the
 * goods' picture and title when present, and gets a delete click listener plus price and stock
 * text watchers, each built from this adapter and the row's position.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.loopj.android.image.SmartImageView;

public class SellGoodsAdapter extends BaseAdapter {

	private Context context;
	final ShangjiaListView shangjiaView;

	public SellGoodsAdapter(ShangjiaListView shangjiaView, Context context) {
		super();
		this.shangjiaView = shangjiaView;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shangjiaView.list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the GoodsEntity; anything needing the entity
		// reads shangjiaView.list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GoodsEntity entity = shangjiaView.list.get(position);
		// A new row is inflated on every call and convertView is not reused, so each redraw also
		// attaches new listeners and watchers.
		View listView = View.inflate(context, R.layout.listview_item_shangjia,
				null);
		SmartImageView product = (SmartImageView) listView
				.findViewById(R.id.IV_product);
		TextView title = (TextView) listView.findViewById(R.id.tv_title);
		ImageView deleteItem = (ImageView) listView
				.findViewById(R.id.IV_deleteItem);
		final EditText price = (EditText) listView.findViewById(R.id.tv_price);
		final EditText stock = (EditText) listView.findViewById(R.id.tv_total);

		if (entity.getPic01() != null) {
			product.setImageUrl(entity.getPic01());
		}

		if (entity.getTitle() != null) {
			title.setText(entity.getTitle());
		}

		deleteItem.setOnClickListener(new SellGoodsClickListener(this, position));
		price.addTextChangedListener(new PriceTextWatcher(this, position));

		stock.addTextChangedListener(new StockTextWatcher(this, position));

		return listView;
	}
}
