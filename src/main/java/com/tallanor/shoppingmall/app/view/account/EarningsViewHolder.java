/*
 * Holds the seven text views of one earnings row. The constructor has
 * FinalActivity.initInjectedView fill each @ViewInject field with the view of that id found inside
 * convertView.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class EarningsViewHolder{
	final EarningsOverviewAdapter adapter;
	
	@ViewInject(id = R.id.report_month)
	TextView reportMonth;
	
	@ViewInject(id = R.id.flow_fund)
	TextView flowFund;
	
	@ViewInject(id = R.id.flow_month_income)
	TextView flowMonthIncome;
	
	@ViewInject(id = R.id.wlb_fund)
	TextView wlbFund;
	
	@ViewInject(id = R.id.wlb_month_income)
	TextView wlbMonthIncome;
	
	@ViewInject(id = R.id.lc_fund)
	TextView lcFund;
	
	@ViewInject(id = R.id.lc_month_income)
	TextView lcMonthIncome;

	public EarningsViewHolder(EarningsOverviewAdapter adapter,View convertView){
		this.adapter = adapter;
		
		// This must run in the constructor, before the adapter reads any field, or the fields stay
		// null.
		FinalActivity.initInjectedView(this, convertView);
	}
}
