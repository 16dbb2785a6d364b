/*
 * Binds current plans from MyhouseholdFinanceView.HFList to listview_item_finance rows. Each row
 * shows the total, phase, term, rate, the amount still purchasable and a round progress bar of how
 * much has been bid. HFList is read at call time, so HouseholdFinanceTask updates the rows by
 * replacing that field and calling notifyDataSetChanged.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.widget.RoundProgressBar;

class HouseholdFinanceAdapter extends BaseAdapter {
	final MyhouseholdFinanceView householdView;

	HouseholdFinanceAdapter(MyhouseholdFinanceView householdView) {
		super();
		this.householdView = householdView;
	}

	@Override
	public int getCount() {
		return householdView.HFList.size();
	}

	@Override
	public Object getItem(int position) {
		return householdView.HFList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		PreferredPlan plan = householdView.HFList.get(position);
		View view = View.inflate(householdView.context,
				R.layout.listview_item_finance, null);
		// 初始化控件
		TextView tvtitle = (TextView) view.findViewById(R.id.tv_title);
		TextView tvphase = (TextView) view.findViewById(R.id.tv_phase);
		TextView tvInterestRate = (TextView) view
				.findViewById(R.id.tv_InterestRate);
		TextView tvtermCount = (TextView) view.findViewById(R.id.tv_termCount);
		TextView tvCanPurchaseAmount = (TextView) view
				.findViewById(R.id.CanPurchaseAmount);
		TextView amount = (TextView) view
				.findViewById(R.id.amount);
		RoundProgressBar tasks = (RoundProgressBar)view.findViewById(R.id.tasks_view);
		amount.setText("总金额："+ plan.getAmount() + "元");
		// 赋值
		tvtitle.setText(plan.getTitle());
		tvphase.setText(plan.getPhase() + "");
		tvtermCount.setText("期限：" + plan.getTermCount() + "个月");
		tvInterestRate.setText(plan.getAnnualInterestRate() + "%");
		// The remaining amount is total minus bid amount. For example, amount "10000" and
		// biddingAmount "2500" give 7500, and the bar runs to a max of 10000 with progress 2500.
		int CanPurchaseAmount = 0;
		try {
			CanPurchaseAmount = Integer.valueOf(plan.getAmount())
					- Integer.valueOf(plan.getBiddingAmount());
			tasks.setMax(Integer.valueOf(plan.getAmount()));
			tasks.setProgress(Integer.valueOf(plan.getBiddingAmount()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		tvCanPurchaseAmount.setText("可购买金额：" + CanPurchaseAmount + "元");
		return view;
	}
}
