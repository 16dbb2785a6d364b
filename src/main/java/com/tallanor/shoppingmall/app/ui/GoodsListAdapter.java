/*
 * Adapter for the goods waiting to be put on sale, backed by ShangjiaListActivity.goodsList. Each
 * row shows the goods picture and title and has a delete icon plus price and quantity fields.
 * Price edits are stored by row position in the activity's itemIdMap through PriceTextWatcher, and
 * PublishGoodsTask reads them back by the same index; quantity edits go to StockTextWatcher.
 * Deletion goes through DeleteItemClickListener to the activity's confirmation dialog and then
 * RemoveGoodsDialogListener.
 */
package com.tallanor.shoppingmall.app.ui;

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

public class GoodsListAdapter extends BaseAdapter {
	final ShangjiaListActivity activity;
	/**
	 * Used only to inflate rows; LoadGoodsListTask2 passes the activity itself here.
	 */
	private Context context;

	public GoodsListAdapter(ShangjiaListActivity shangjialistactivity, Context paramContext) {
		super();
		activity=shangjialistactivity;
		this.context = paramContext;
	}

	@Override
	public int getCount() {
		return activity.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the goods entity; the entity is read from
		// activity.goodsList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
		final GoodsEntity pro = activity.goodsList.get(paramInt);

		// A fresh row is inflated each call, so the text watchers added below attach to new
		// EditTexts and a reused view never carries watchers from another row.
		paramView = View.inflate(this.context, R.layout.listview_item_shangjia,
				null);

		SmartImageView siv = (SmartImageView) paramView
				.findViewById(R.id.IV_product);
		TextView title = (TextView) paramView.findViewById(R.id.tv_title);
		ImageView delete = (ImageView) paramView
				.findViewById(R.id.IV_deleteItem);
		final EditText editText1 = (EditText) paramView
				.findViewById(R.id.tv_price);
		final EditText editText2 = (EditText) paramView
				.findViewById(R.id.tv_total);

		// 设置图片
		if (pro.getPic01() != null) {
			siv.setImageUrl(pro.getPic01());
		}
		// 设置标题
		if (pro.getTitle() != null) {
			title.setText(pro.getTitle());
		}

		// 删除当前条目
		delete.setOnClickListener(new DeleteItemClickListener(this,paramInt));

		// 处理editText1文本框内容改变事件(输入新的商品价格)
		editText1.addTextChangedListener(new PriceTextWatcher(this,paramInt));

		// 处理editText2文本框内容改变事件(输入新的商品数量)
		editText2.addTextChangedListener(new StockTextWatcher(this,paramInt));
		// Each watcher and the delete listener keep paramInt, so they stay tied to the index this
		// row had when it was drawn.
		return paramView;
	}
}
