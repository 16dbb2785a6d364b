/*
 * Binds ShopcommentView's comments to list rows. It reads owner.list on every call, so a list
 * swapped in by CommentListTask appears once notifyDataSetChanged runs.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.MallUserComment;

class CommentAdapter extends BaseAdapter {

	public CommentAdapter(ShopcommentView shopcommentView, Context context) {
		super();
		this.owner = shopcommentView;
		this.context = context;
	}

	final ShopcommentView owner;
	private Context context;

	@Override
	public int getCount() {
		return owner.list.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call, so a field skipped below keeps the layout's
		// default text rather than text from another comment.
		MallUserComment muc = owner.list.get(position);
		convertView = View.inflate(context, R.layout.listview_item_shopcomment,
				null);
		TextView tv_date = (TextView) convertView.findViewById(R.id.tv_date);
		TextView tv_comment = (TextView) convertView
				.findViewById(R.id.tv_comment);
		TextView tv_mobile = (TextView) convertView
				.findViewById(R.id.tv_mobile);
		if (muc.getComment() != null && !muc.getComment().equals("")) {
			tv_comment.setText(muc.getComment());
		}
		if (muc.getCommenttime() != null && !muc.getCommenttime().equals("")) {
			tv_date.setText(muc.getCommenttime());
		}
		if (muc.getMobile() != null && !muc.getMobile().equals("")) {
			// Replaces characters 6 to 9 with four asterisks, so an 11-character value abcdefghijk
			// shows as abcdef****k; the value needs at least 10 characters or substring throws.
			tv_mobile.setText(muc.getMobile().substring(0, 6) + "****" + muc.getMobile().substring(10));
		}
		return convertView;
	}
}
