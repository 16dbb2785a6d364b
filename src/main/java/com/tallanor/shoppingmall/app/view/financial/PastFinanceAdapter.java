/*
 * Binds past plans from MyhouseholdFinanceView.PFPList to listview_item_pastfinance rows, showing
 * title, phase, total and the day the plan sold out. PFPList is read at call time, so
 * HouseholdFinanceTask refreshes the rows by replacing it and notifying.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;

class PastFinanceAdapter extends BaseAdapter {
	final MyhouseholdFinanceView householdView;

	PastFinanceAdapter(MyhouseholdFinanceView householdView) {
		super();
		this.householdView = householdView;
	}

	@Override
	public int getCount() {
		return householdView.PFPList.size();
	}

	@Override
	public Object getItem(int position) {
		return householdView.PFPList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		PreferredPlan plan = householdView.PFPList.get(position);
		View view = View.inflate(householdView.context,
				R.layout.listview_item_pastfinance, null);
		TextView title=(TextView)view.findViewById(R.id.tv_title);
		TextView tvqi=(TextView)view.findViewById(R.id.tv_qi);
		TextView money=(TextView)view.findViewById(R.id.tv_money);
		TextView date=(TextView)view.findViewById(R.id.tv_date);
		// A null title, and likewise a null amount below, leaves that TextView at its layout text.
		if(plan.getTitle()!=null){
			title.setText(plan.getTitle());
		}
		tvqi.setText("第"+plan.getPhase()+"期");
		if(plan.getAmount()!=null){
			money.setText("¥"+plan.getAmount()+"元");
		}
		// The sold-out date prefers fullTime and falls back to openEndTime. getMonth is
		// zero-based, so month 2 with day 5 prints "3月5日售完". If both dates are null, the date
		// field keeps its layout text.
		if(plan.getFullTime()!=null){
			date.setText((plan.getFullTime().getMonth()+1)+"月"+plan.getFullTime().getDate()+"日"+"售完");
		}else if(plan.getOpenEndTime()!=null){
			date.setText((plan.getOpenEndTime().getMonth()+1)+"月"+plan.getOpenEndTime().getDate()+"日"+"售完");
		}
		return view;
	}
}
