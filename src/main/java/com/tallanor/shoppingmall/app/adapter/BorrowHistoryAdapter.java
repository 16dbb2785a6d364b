/*
 * Feeds a ListView with borrowing history records. Each row is inflated from a layout, then its
 * return date is reshaped from a compact year-month-day string into Chinese date form and the
 * borrowed total is shown as given. The list passed to the constructor is kept by reference, so
 * the row count follows that list.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;

import java.util.List;

/**
 * 
 * 历史记录
 * 
 */
public class BorrowHistoryAdapter extends BaseAdapter {

	private List<HistoricalRecordsResponse> records;
	private Context context;

	public BorrowHistoryAdapter(Context context,
			List<HistoricalRecordsResponse> records) {
		super();
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		// Row count is the size of the held list, so the constructor must receive a non-null list.
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call; convertView is not used.
		View view = null;
		// 第一步： 得到当前条目位置对应的数据
		HistoricalRecordsResponse historicalRecordsResponse = records
				.get(position);

		// 第二步：把布局文件转换成视图view对象
		view = View.inflate(context, R.layout.listview_item_borrowhistory, null);

		// 第三步：根据条目的view对象找到其孩子控件，把数据设置给控件
		TextView tv_endOfTime = (TextView) view
				.findViewById(R.id.tv_returnDate);
		TextView tv_borrowing = (TextView) view
				.findViewById(R.id.tv_loanTotal);

		String endOfTime = historicalRecordsResponse.getEndOfTime();
		// Only non-empty dates are split. The string needs at least eight characters: 0–3 give the
		// year, 4–5 the month and 6–7 the day, joined with 年, 月 and 日. A null or empty date leaves
		// the layout's default text.
		if (endOfTime != null && !endOfTime.equals("")) {
			String year = endOfTime.substring(0, 4);
			String month = endOfTime.substring(4, 6);
			String day = endOfTime.substring(6, 8);
			tv_endOfTime.setText(year + "年"+month+"月"+day+"日");
		}
		tv_borrowing.setText(historicalRecordsResponse.getBorrowing());

		return view;

	}
}
