/*
 * Loads the user's income summary in the background and fills EarningsOverview with the two income
 * totals, their sum, and the monthly list that EarningsOverviewAdapter shows. The response travels
 * from doInBackground to onPostExecute in the obj field of a Message.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.ReportCustMonth;
import com.tallanor.shoppingmall.app.bean.account.ResponseConsumerIncomeVo;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于加载收益数据
 */
class EarningsLoadTask extends BaseView.MyHttpTask<Void>{
	final EarningsOverview overview;
	
	EarningsLoadTask(EarningsOverview overview,BaseView view){
		super(view);
		this.overview = overview;
	}
	
	@Override
	protected Message doInBackground(Void... params) {
		ResponseEntity resultObj = AccountService.queryConsumerIncome();
		
		// The response is wrapped in a Message because this task's result type is Message.
		Message msg = new Message();
		msg.obj = resultObj;
		return msg;
	}
	
	protected void onPostExecute(Message result) {
		// The parent's post-execute step runs before this view is updated.
		super.onPostExecute(result);
		
		ResponseEntity outObj = (ResponseEntity)result.obj;
		// Any code other than "0" shows the server's description and leaves the screen as it was.
		if (!"0".equals(outObj.getCode())) {
			DialogUtil.showToast(overview.context, outObj.getDesc());
		} else {
			overview.resultObj = (ResponseConsumerIncomeVo) outObj.getObject();
			if (overview.resultObj != null) {
				// Only non-empty incomes are added, so an empty field counts as zero; for "12.5"
				// and "3" the total is 15.5. Double.valueOf throws on text that is not a number.
				double total = 0;
				if (!StringUtils.isEmpty(overview.resultObj.getWlb_income_sum())) {
					overview.wlb_income_sum.setText(AmountFormatter.formatTwoDecimals(overview.resultObj.getWlb_income_sum()) + "元");
					total = total + Double.valueOf(overview.resultObj.getWlb_income_sum());
				}
				if (!StringUtils.isEmpty(overview.resultObj.getLc_income_sum())) {
					overview.lc_income_sum.setText(AmountFormatter.formatTwoDecimals(overview.resultObj.getLc_income_sum()) + "元");
					total = total + Double.valueOf(overview.resultObj.getLc_income_sum());
				}
				// total+"" turns the double into text for the formatter; for example, 15.5 becomes
				// "15.5".
				overview.total_revenue_num.setText(AmountFormatter.formatTwoDecimals(total+"") + "元");
				
				List<ReportCustMonth> list = overview.resultObj.getMonth_income_list();
				// A null or empty monthly list keeps the adapter's current rows.
				if (list != null && list.size() > 0) {
					// A new ArrayList is built from the response list, so later changes to the
					// response's list do not change the adapter's rows.
					overview.list = new ArrayList<ReportCustMonth>(list);
					overview.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
