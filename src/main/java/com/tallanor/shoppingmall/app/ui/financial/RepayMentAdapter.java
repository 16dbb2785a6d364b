/*
 * Renders one row per entry of the MyRepayMent activity's repayMents list, which RepayMentLoadTask
 * sets only when it is non-empty, before installing this adapter. Each row, inflated from
 * listview_item_repayment, carries a numbered collection heading, the toString form of the
 * repayment date, the status, the term's planned interest and principal, the overdue interest and,
 * when present, the total amount.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.RepayMent;

class RepayMentAdapter extends BaseAdapter {
	private final MyRepayMent repayMentActivity;

	RepayMentAdapter(MyRepayMent repayMentActivity) {
		this.repayMentActivity = repayMentActivity;
	}

	public int getCount() {
		return this.repayMentActivity.repayMents.size();
	}

	public Object getItem(int position) {
		return this.repayMentActivity.repayMents.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RepayMent r = (RepayMent) this.repayMentActivity.repayMents.get(position);
		View view = View.inflate(this.repayMentActivity, R.layout.listview_item_repayment, null);
		TextView tv_repayMentDate = (TextView) view.findViewById(R.id.tv_repayMentDate);// 还款时间
		TextView tv_status = (TextView) view.findViewById(R.id.tv_status);// 状态
		TextView tv_plannedTermInterest = (TextView) view.findViewById(R.id.tv_plannedTermInterest);// 当期还款利息
		TextView tv_plannedTermPrincipal = (TextView) view.findViewById(R.id.tv_plannedTermPrincipal);// 本期还回计划本金
		TextView tv_overDueInterest = (TextView) view.findViewById(R.id.tv_overDueInterest);// 逾期利息
		TextView tv_repayMentTitle = (TextView) view.findViewById(R.id.tv_repayMentTitle);
		TextView tv_bxhjNum = (TextView) view.findViewById(R.id.tv_bxhjNum);
		// Positions count from zero, so the first row reads 第1次收款 and the third reads 第3次收款.
		tv_repayMentTitle.setText("第" + (position + 1) + "次收款");
		tv_repayMentDate.setText(r.getRepayMentDate().toString());
		tv_status.setText(r.getStatus());
		// Prefixing an empty string turns each value into text, and turns a null object into the
		// word null.
		tv_plannedTermInterest.setText("" + r.getPlannedTermInterest());
		tv_plannedTermPrincipal.setText("" + r.getPlannedTermPrincipal());
		tv_overDueInterest.setText("" + r.getOverDueInterest());
		if (r.getAmount() != null) {
			tv_bxhjNum.setText("" + r.getAmount());
		}
		return view;
	}

}
