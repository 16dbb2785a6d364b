/*
 * Fetches a repayment plan for the request passed to execute and, on the main thread, shows its
 * bills in RepaymentPlanActivity's list through a RepaymentPlanAdapter. An empty or null response
 * produces a toast instead.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.RepaymentPlanAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanRequest;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanResponse;

/**
 * 还款计划
 */
class RepaymentPlanLoadTask extends AsyncTask<RepaymentPlanRequest, Void, RepaymentPlanResponse> {
	final RepaymentPlanActivity activity;

	RepaymentPlanLoadTask(RepaymentPlanActivity activity) {
		this.activity = activity;
	}

	protected RepaymentPlanResponse fetchRepaymentPlan(RepaymentPlanRequest... params) {
		// execute must be given at least one request; any extra requests are ignored.
		return LoanService.getRepaymentPlan(params[0]);
	}

	protected void showRepaymentPlan(RepaymentPlanResponse result) {
		if (result != null) {
			// An empty bill list leaves any earlier plans and adapter in place and only shows the
			// no-plan toast.
			if (result.getBill().size() > 0) {
				this.activity.plans = result.getBill();
				RepaymentPlanAdapter adapter = new RepaymentPlanAdapter(this.activity, this.activity.plans);
				this.activity.planList.setAdapter(adapter);
			} else {
				Toast.makeText(this.activity, "暂无还款计划", Toast.LENGTH_SHORT).show();
			}
		} else {
			// A null response gets its own message, separate from the empty-plan case.
			Toast.makeText(this.activity, "还款计划接口无返回", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected RepaymentPlanResponse doInBackground(RepaymentPlanRequest... params) {
		return fetchRepaymentPlan(params);
	}

	@Override
	protected void onPostExecute(RepaymentPlanResponse result) {
		showRepaymentPlan(result);
	}
}
