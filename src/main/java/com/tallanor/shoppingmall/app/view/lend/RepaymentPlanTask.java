/*
 * Fetches the repayment plan for the first request passed to execute and shows its bill rows in
 * the screen's list. A non-empty bill whose first row has a non-empty month is stored in
 * repayplanlist and wrapped in a new RepaymentPlanAdapter. Otherwise a "no plan" toast appears,
 * and a null response gets its own toast.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.RepaymentPlanAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlan;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanRequest;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanResponse;

/**
 * 获取还款计划的异步任务
 */
class RepaymentPlanTask extends AsyncTask<RepaymentPlanRequest, Void, Object> {

	final RepaymentPlanView view;

	RepaymentPlanTask(RepaymentPlanView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected RepaymentPlanResponse loadRepaymentPlan(RepaymentPlanRequest... params) {
		return LoanService.getRepaymentPlan(params[0]);
	}

	/* [渲染线程] 1.展示数据 */
	protected void showRepaymentPlan(RepaymentPlanResponse response) {
		// [渲染线程] 1.1刷新界面
		if (response != null) {
			// The size check comes first, so get(0) is never reached on an empty bill; a first row
			// with an empty month is handled the same as no rows at all.
			if (response.getBill().size() > 0 && !((RepaymentPlan) response.getBill().get(0)).getMonth().equals("")) {
				view.repayplanlist = response.getBill();
				RepaymentPlanAdapter adapter = new RepaymentPlanAdapter(view.context, view.repayplanlist);
				view.lv_repaymentplan.setAdapter(adapter);
			} else {
				Toast.makeText(view.context, "暂无还款计划", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(view.context, "还款计划接口无返回", Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(RepaymentPlanRequest... params) {
		return this.loadRepaymentPlan(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showRepaymentPlan((RepaymentPlanResponse) result);
	}

}
