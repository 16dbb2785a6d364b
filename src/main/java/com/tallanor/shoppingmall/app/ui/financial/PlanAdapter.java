/*
 * Supplies rows for the current-plans ListView from the MyhouseholdFinance activity's
 * householdPlans list, which LoadPlansTask installs this adapter for only when the list is
 * non-empty. Each row is inflated from listview_item_finance and shows title, phase, term and
 * annual rate, and PlanItemClickListener maps a tapped position back into the same list.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;

class PlanAdapter extends BaseAdapter {
	private final MyhouseholdFinance householdFinanceActivity;

	PlanAdapter(MyhouseholdFinance householdFinanceActivity) {
		this.householdFinanceActivity = householdFinanceActivity;
	}

	public int getCount() {
		return this.householdFinanceActivity.householdPlans.size();
	}

	public Object getItem(int position) {
		return this.householdFinanceActivity.householdPlans.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PreferredPlan p = (PreferredPlan) this.householdFinanceActivity.householdPlans.get(position);
		View view = View.inflate(this.householdFinanceActivity, R.layout.listview_item_finance, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_phase = (TextView) view.findViewById(R.id.tv_phase);
		TextView tv_InterestRate = (TextView) view.findViewById(R.id.tv_InterestRate);
		TextView tv_termCount = (TextView) view.findViewById(R.id.tv_termCount);
		tv_title.setText(p.getTitle()); // 理财名称
		tv_phase.setText(p.getPhase() + ""); // 第几期
		// The term count gets the 个月 suffix, so 12 shows as 12个月, and the rate gets a percent
		// sign, so 8.5 shows as 8.5%.
		tv_termCount.setText(p.getTermCount() + "个月"); // 投资期限（月）
		tv_InterestRate.setText(p.getAnnualInterestRate() + "%"); // 年化收益率
		return view;
	}
}
