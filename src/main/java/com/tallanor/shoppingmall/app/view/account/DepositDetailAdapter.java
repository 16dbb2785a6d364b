/*
 * Feeds the deposit detail list of AccountDepositView. It reads entries straight from
 * depositView.list, so a caller must change that list and then notify the adapter. Each row shows
 * the entry's day, a signed amount and an in/out label.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * AccountDepositView的明细列表adapter
 */
class DepositDetailAdapter extends BaseAdapter{
	final AccountDepositView depositView;
	
	DepositDetailAdapter(AccountDepositView depositView){
		this.depositView = depositView;
	}

	@Override
	public int getCount() {
		return depositView.list.size();
	}

	@Override
	public Object getItem(int position) {
		return depositView.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepositEntity entity = depositView.list.get(position);
		// A new row view is inflated on each call rather than reusing convertView.
		convertView = View.inflate(depositView.context, R.layout.listview_item_deposit_detail, null);
		TextView tv_date = (TextView)convertView.findViewById(R.id.tv_date);
		TextView tv_amount = (TextView)convertView.findViewById(R.id.tv_amount);
		TextView tv_payMark = (TextView)convertView.findViewById(R.id.tv_payMark);
		// Time strings are expected as 14 digits that match this pattern; only the day part is
		// shown, in yyyy-MM-dd form.
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddhhmmss");
		try {
			Date date = sf.parse(entity.getTime());
			tv_date.setText(DateFormat.format("yyyy-MM-dd", date));
		} catch (ParseException e) {
			tv_date.setText(entity.getTime());
			e.printStackTrace();
		}
		String t = "";
		// Pay mark "0" gives a "-" prefix and the out label, and "1" gives "+" and the in label.
		// Any other mark adds no sign and keeps the label from the layout. For example, mark "1"
		// with amount "5" shows "+" followed by the formatted 5.
		if("0".equals(entity.getPayMark())){
			t = "-";
			tv_payMark.setText("转出");
		}else if("1".equals(entity.getPayMark())){
			t = "+";
			tv_payMark.setText("转入");
		}
		tv_amount.setText(t+AmountFormatter.formatTwoDecimals(entity.getAmount()));
		return convertView;
	}
}
