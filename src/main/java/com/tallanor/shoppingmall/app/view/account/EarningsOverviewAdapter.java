/*
 * Renders one monthly earnings report per row from overview.list, which EarningsLoadTask replaces
 * before calling notifyDataSetChanged. Rows are recycled: a new row is inflated only when
 * convertView is null, and its EarningsViewHolder is kept as the view's tag for later reuse.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.ReportCustMonth;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;

class EarningsOverviewAdapter extends BaseAdapter{
	/**
	 * This is reassigned on every getView call and points at the holder of the row being bound.
	 */
	EarningsViewHolder holder;
	final EarningsOverview overview;
	
	EarningsOverviewAdapter(EarningsOverview overview){
		this.overview = overview;
	}

	@Override
	public int getCount() {
		return overview.list.size();
	}

	@Override
	public Object getItem(int position) {
		return overview.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (convertView != null) {
				holder = (EarningsViewHolder) convertView.getTag();
			} else {
				convertView = View.inflate(overview.context, R.layout.listview_item_earnings_overview, null);
				holder = new EarningsViewHolder(this, convertView);
				convertView.setTag(holder);
			}

			ReportCustMonth obj = (ReportCustMonth)getItem(position);
			// Each amount is set only when present; an empty field leaves whatever text the row
			// view already holds.
			if (!StringUtils.isEmpty(obj.getFlow_fund())) {
				holder.flowFund.setText(AmountFormatter.formatTwoDecimals(obj.getFlow_fund()) + "元");
			}
			if (!StringUtils.isEmpty(obj.getFlow_month_income())) {
				holder.flowMonthIncome.setText(AmountFormatter.formatTwoDecimals(obj.getFlow_month_income()) + "元");
			}
			if (!StringUtils.isEmpty(obj.getLc_fund())) {
				holder.lcFund.setText(AmountFormatter.formatTwoDecimals(obj.getLc_fund()) + "元");
			}
			if (!StringUtils.isEmpty(obj.getLc_month_income())) {
				holder.lcMonthIncome.setText(AmountFormatter.formatTwoDecimals(obj.getLc_month_income()) + "元");
			}
			if (!StringUtils.isEmpty(obj.getWlb_fund())) {
				holder.wlbFund.setText(AmountFormatter.formatTwoDecimals(obj.getWlb_fund()) + "元");
			}
			if (!StringUtils.isEmpty(obj.getWlb_month_income())) {
				holder.wlbMonthIncome.setText(AmountFormatter.formatTwoDecimals(obj.getWlb_month_income()) + "元");
			}
			
			// The characters at index 4 and 5 of the report month form the label; for a
			// six-character value, its last two characters come before "月收益报告". A value shorter
			// than six characters throws here.
			holder.reportMonth.setText(obj.getReport_month().substring(4, 6) + "月收益报告");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
}
