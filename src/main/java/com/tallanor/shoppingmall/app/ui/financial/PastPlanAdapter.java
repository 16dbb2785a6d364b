/*
 * Supplies rows for the past-plans ListView from the MyhouseholdFinance activity's pastPlans list,
 * which LoadPlansTask fills before it installs this adapter. Each row, inflated from
 * listview_item_pastfinance, shows the title, the phase as 第N期, the amount prefixed with ¥, and
 * the sold-out month and day. A null title, amount or time leaves that text as the layout has it.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

class PastPlanAdapter extends BaseAdapter{
	private final MyhouseholdFinance householdFinanceActivity;

	PastPlanAdapter(MyhouseholdFinance householdFinanceActivity) {
		this.householdFinanceActivity = householdFinanceActivity;
	}
	public int getCount() {
		return this.householdFinanceActivity.pastPlans.size();
	}
	
	public Object getItem(int position) {
		return this.householdFinanceActivity.pastPlans.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		PreferredPlan p = (PreferredPlan) this.householdFinanceActivity.pastPlans.get(position);
		View view = View.inflate(this.householdFinanceActivity, R.layout.listview_item_pastfinance, null);
		
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_qi = (TextView) view.findViewById(R.id.tv_qi);
		TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
		TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
		
		if(p.getTitle()!=null){
			tv_title.setText(p.getTitle()); //理财名称
		}
		tv_qi.setText("第"+p.getPhase()+"期"); //第几期
		if(p.getAmount()!=null){
			tv_money.setText("¥"+AmountFormatter.formatTwoDecimals(p.getAmount()+"")); //投资金额
		}
		if(p.getFullTime()!=null){
			// The month getter counts from zero as in java.util.Date, hence the +1: a month of 2
			// and a date of 5 show 3月5日售完.
			tv_date.setText((p.getFullTime().getMonth()+1)+"月"+p.getFullTime().getDate()+"日"+"售完"); //售完日期
		}
		return view;
	}
}
