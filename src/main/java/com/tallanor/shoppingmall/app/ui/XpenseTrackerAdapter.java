/*
 * Renders activity.records as transaction rows and maps coded fields to display text. Each getView
 * inflates a new row and fills four fields: direction, date, amount and status. Direction "0" and
 * "1" each get a label; any other value leaves the layout's text. Status is parsed with
 * Integer.parseInt, so a non-numeric or null status throws. Codes 0, 1 and 2 get labels, and other
 * numbers leave the status text unchanged.
 */
package com.tallanor.shoppingmall.app.ui;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.XpenseTrackerEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class XpenseTrackerAdapter extends BaseAdapter {
	final XpenseTrackerActivity activity;

	XpenseTrackerAdapter(XpenseTrackerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XpenseTrackerEntity record = (XpenseTrackerEntity) activity.records.get(position);
		View view = View.inflate(activity,R.layout.listview_item_xpensetracke, null);
		TextView tv_direction = (TextView) view.findViewById(R.id.tv_direction);
		TextView tv_proctime = (TextView) view.findViewById(R.id.tv_procTime);
		TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);
		TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
		// 交易方向
		if ("0".equals(record.getDirection()))
			tv_direction.setText("提现");
		else if ("1".equals(record.getDirection())) {
			tv_direction.setText("充值");
		}
		// 交易时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
		// procTime is parsed with a compact year-to-second pattern but shown as year-month-day
		// only. If parsing throws, the raw procTime string is shown instead.
		try {
			tv_proctime.setText(DateFormat.format("yyyy-MM-dd", sdf.parse(record.getProcTime())));
		} catch (ParseException e) {
			tv_proctime.setText(record.getProcTime());
			e.printStackTrace();
		}
		// 交易状态
		switch (Integer.parseInt(record.getStatus())) {
		case 0:
			tv_status.setText("在途");
			break;
		case 1:
			tv_status.setText("成功");
			break;
		case 2:
			tv_status.setText("失败");
			break;
		default:
			break;
		}
		// Appending "" makes the value a String, so setText treats it as text whatever type
		// getAmount returns.
		tv_amount.setText(record.getAmount() + "");
		return view;
	}
}
