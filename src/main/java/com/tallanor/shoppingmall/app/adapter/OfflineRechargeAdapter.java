/*
 * Lists offline recharge records, building a new row view for each position. The processing date
 * is reshaped into dash-separated form, the amount goes through AmountFormatter.formatTwoDecimals,
 * the code is shown as is, and a numeric status code is mapped to a Chinese label. Fields that are
 * null or empty leave the row's default text.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.RechargeOfflineRecordEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.util.List;

public class OfflineRechargeAdapter extends BaseAdapter {
	private List<RechargeOfflineRecordEntity> records;
	private Context context;

	public OfflineRechargeAdapter(Context context,
			List<RechargeOfflineRecordEntity> records) {
		super();
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the record, so callers needing the record must index
		// the list they passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// 第一步： 得到当前条目位置对应的数据
		RechargeOfflineRecordEntity rechargeOfflineRecordEntity = records
				.get(position);
		// 第二步：把布局文件转换成视图view对象
		view = View
				.inflate(context, R.layout.listview_item_offline_history, null);
		// 第三步：根据条目的view对象找到其孩子控件，把数据设置给控件
		TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
		TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);
		TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
		TextView tv_ststus = (TextView) view.findViewById(R.id.tv_ststus);
		RelativeLayout ly_offhis = (RelativeLayout) view
				.findViewById(R.id.ly_offhis);
		String procDate = rechargeOfflineRecordEntity.getProcDate();
		// The date needs at least eight characters in year, month, day order: characters 0–3, 4–5
		// and 6–7 are joined with dashes.
		if (procDate != null && !procDate.equals("")) {
			String year = procDate.substring(0, 4);
			String month = procDate.substring(4, 6);
			String day = procDate.substring(6, 8);
			tv_date.setText(year + "-" + month + "-" + day);
		}
		String amount = rechargeOfflineRecordEntity.getAmount();
		if (amount != null && !amount.equals("")) {
			// The raw amount string is passed to AmountFormatter.formatTwoDecimals, and its result
			// is what the row shows.
			tv_amount.setText(AmountFormatter.formatTwoDecimals(rechargeOfflineRecordEntity
					.getAmount()));
		}
		String code = rechargeOfflineRecordEntity.getCode();
		if (code != null && !code.equals("")) {
			tv_code.setText(rechargeOfflineRecordEntity.getCode());
		}
		String status = rechargeOfflineRecordEntity.getStatus();
		// Codes 0 to 3 map to awaiting reconciliation, deposit, withdrawal and processing failed.
		// Any other value leaves the status text as it was in the layout.
		if (status != null && !status.equals("")) {
			if (status.equals("0")) {
				tv_ststus.setText("待对账");
			} else if (status.equals("1")) {
				tv_ststus.setText("入金");
			} else if (status.equals("2")) {
				tv_ststus.setText("退金");
			} else if (status.equals("3")) {
				tv_ststus.setText("处理失败");
			}
		}
		return view;
	}
}
