/*
 * List adapter that renders one repayment plan row per month. Each row shows the month number, the
 * due date rewritten with 年, 月 and 日 markers, and six amounts. Each amount goes through
 * formatTwoDecimals and is followed by 元.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlan;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

import java.util.List;

public class RepaymentPlanAdapter extends BaseAdapter {
	private Context context;
	private List<RepaymentPlan> plans;
	
	public RepaymentPlanAdapter(Context context, List<RepaymentPlan> objs) {
		this.plans = objs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		return plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RepaymentPlan i = plans.get(position);
		// A new row is inflated on each call; convertView is not reused.
		View view = View.inflate(context, R.layout.listview_repayment, null);
		TextView sdate = (TextView) view.findViewById(R.id.tv_sdate);
		TextView borrowtrial = (TextView) view.findViewById(R.id.tv_borrowtrial);
		TextView scapi = (TextView) view.findViewById(R.id.tv_scapi);
		TextView sinte = (TextView) view.findViewById(R.id.tv_sinte);
		TextView sumamt = (TextView) view.findViewById(R.id.tv_sumamt);
		TextView tvrepayServiceValue = (TextView) view.findViewById(R.id.tv_repayServiceValue);
		TextView totalamt = (TextView) view.findViewById(R.id.tv_totalamt);
		TextView preretutotalamt = (TextView) view.findViewById(R.id.tv_preretutotalamt);
		
		// The month number is wrapped as 第…月, so month 3 reads 第3月.
		borrowtrial.setText("第" + i.getMonth() + "月");
		if(i.getSdate() != null && !i.getSdate().equals("")){
			String tempStr = i.getSdate();
			// A non-empty date must have at least eight characters: characters 0–3 become the
			// year, 4–5 the month and 6–7 the day, and a shorter value throws
			// StringIndexOutOfBoundsException.
			String year = tempStr.substring(0, 4);
			String month = tempStr.substring(4, 6);
			String day = tempStr.substring(6, 8);
			sdate.setText(year + "年" + month + "月" + day + "日");
		}
		scapi.setText(AmountFormatter.formatTwoDecimals(i.getScapi()) + "元");
		sinte.setText(AmountFormatter.formatTwoDecimals(i.getSinte()) + "元");
		sumamt.setText(AmountFormatter.formatTwoDecimals(i.getSumamt()) + "元");
		// The management fee is shown only when its value is not the literal text "null";
		// otherwise the field keeps its layout default.
		if(!i.getMonthglfw().equals("null")){
		    tvrepayServiceValue.setText(AmountFormatter.formatTwoDecimals(i.getMonthglfw()) + "元");
		}
		
		totalamt.setText(AmountFormatter.formatTwoDecimals(i.getTotalamt()) + "元");
		preretutotalamt.setText(AmountFormatter.formatTwoDecimals(i.getPreretutotalamt()) + "元");
		return view;
	}

}
