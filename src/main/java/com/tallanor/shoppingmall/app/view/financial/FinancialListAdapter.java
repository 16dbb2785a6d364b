/*
 * Binds plans from MyFinancialListView.list to rows of listview_item_myfinance. The adapter keeps
 * no copy: every count and row reads the view's list field at call time. FinancialListTask sets
 * this adapter only once that list is non-null and non-empty, so getCount can rely on it.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;

class FinancialListAdapter extends BaseAdapter
{
	final MyFinancialListView listView;

	FinancialListAdapter(MyFinancialListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return listView.list.size();
	}

	@Override
	public Object getItem(int position) {
		return listView.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreferredPlan plan = listView.list.get(position);
		// A new row is inflated on every call and convertView is not reused, so no values from a
		// recycled row need clearing.
		View view = View.inflate(listView.context, R.layout.listview_item_myfinance,
				null);
		// 初始化控件
		TextView tvtitle = (TextView) view.findViewById(R.id.tv_title);
		TextView tvphase = (TextView) view.findViewById(R.id.tv_phase);
		TextView tvInterestRate = (TextView) view
				.findViewById(R.id.tv_InterestRate);
		TextView tvtermCount = (TextView) view.findViewById(R.id.tv_termCount);
		TextView amount = (TextView) view
				.findViewById(R.id.tv_investAmount);
		TextView tvmoney = (TextView)view.findViewById(R.id.tv_money);
		
		tvmoney.setText("已投金额：");
		tvtitle.setText(plan.getTitle());
		tvphase.setText(plan.getPhase() + "");
		amount.setText(plan.getInvestAmount() + "");
		
		// The term is shown with a month suffix, so 12 becomes "12个月", and the rate gets a percent
		// sign, so 8.5 becomes "8.5%".
		tvtermCount.setText(plan.getTermCount() + "个月");
		tvInterestRate.setText(plan.getAnnualInterestRate() + "%");
		return view;
	}
}
