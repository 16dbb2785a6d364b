/*
 * Binds repayment installments from MyRepayMentView.list to listview_item_repayment rows. Each row
 * shows date, status, planned interest and principal, overdue interest and the total, with money
 * passed through AmountFormatter.formatTwoDecimals. The list is read at call time, so
 * RepayMentTask refreshes the rows by replacing it and calling notifyDataSetChanged.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.RepayMent;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

class RepayMentAdapter extends BaseAdapter
{
	final MyRepayMentView repayView;

	RepayMentAdapter(MyRepayMentView repayView) {
		super();
		this.repayView = repayView;
	}

	@Override
	public int getCount() {
		return repayView.list.size();
	}

	@Override
	public Object getItem(int position) {
		return repayView.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RepayMent repay = repayView.list.get(position);
		View view = View.inflate(repayView.context, R.layout.listview_item_repayment, null);
		TextView tvRepayMentDate = (TextView) view
				.findViewById(R.id.tv_repayMentDate);
		TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
		TextView tvplannedTermInterest = (TextView) view
				.findViewById(R.id.tv_plannedTermInterest);
		TextView tvplannedTermPrincipal = (TextView) view
				.findViewById(R.id.tv_plannedTermPrincipal);
		TextView tvOverDueInterest = (TextView) view
				.findViewById(R.id.tv_overDueInterest);
		TextView tvRepayMentTitle = (TextView)view.findViewById(R.id.tv_repayMentTitle);
		TextView bxhj =(TextView)view.findViewById(R.id.tv_bxhjNum);
		// The heading counts from one, so position 0 reads "第1次收款" and position 2 reads "第3次收款".
		tvRepayMentTitle.setText("第"+(position+1)+"次收款");
		tvRepayMentDate.setText(repay.getRepayMentDate().toString());
		tvStatus.setText(repay.getStatus());
		// Each amount is turned into a string by concatenation before formatting, and the unit is
		// appended after the formatted value.
		tvplannedTermInterest.setText(AmountFormatter.formatTwoDecimals(""+repay.getPlannedTermInterest())+"元");
		tvplannedTermPrincipal.setText(AmountFormatter.formatTwoDecimals(""+repay.getPlannedTermPrincipal())+"元");
		tvOverDueInterest.setText(AmountFormatter.formatTwoDecimals(""+repay.getOverDueInterest())+"元");
		// Only the total is null-checked; when it is null, that field keeps its layout text.
		if(repay.getAmount()!=null){
			bxhj.setText(AmountFormatter.formatTwoDecimals(""+repay.getAmount())+"元");
		}
		return view;
	}
}
