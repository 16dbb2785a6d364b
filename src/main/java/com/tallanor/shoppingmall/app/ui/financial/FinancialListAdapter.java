/*
 * Feeds a ListView from the planList of the MyFinancialList activity it is given, and reads that
 * list on every call, so count, items and rows follow its current contents. Each row is inflated
 * from listview_item_myfinance and shows the plan's title, phase, invested amount, term in months
 * and annual rate.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;

class FinancialListAdapter extends BaseAdapter {
	private final MyFinancialList financialList;

	FinancialListAdapter(MyFinancialList financialList) {
		this.financialList = financialList;
	}

	public int getCount() {
		return this.financialList.planList.size();
	}

	public Object getItem(int position) {
		return this.financialList.planList.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PreferredPlan p = (PreferredPlan) this.financialList.planList.get(position);
		View view = View.inflate(financialList, R.layout.listview_item_myfinance, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_phase = (TextView) view.findViewById(R.id.tv_phase);
		TextView tv_InterestRate = (TextView) view.findViewById(R.id.tv_InterestRate);
		TextView tv_termCount = (TextView) view.findViewById(R.id.tv_termCount);
		TextView tv_investAmount = (TextView) view.findViewById(R.id.tv_investAmount);
		TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
		tv_money.setText("已投金额："); // 已投资金额
		tv_title.setText(p.getTitle()); // 理财名称
		// Appending an empty string turns the value into text; a bare int passed to setText would
		// be read as a string resource id.
		tv_phase.setText(p.getPhase() + ""); // 第几期
		tv_investAmount.setText(p.getInvestAmount() + ""); // 投资金额
		tv_termCount.setText(p.getTermCount() + "个月"); // 投资期限（月）
		tv_InterestRate.setText(p.getAnnualInterestRate() + "%"); // 年化收益率
		return view;
	}
}
