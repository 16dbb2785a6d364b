/*
 * Loads the current and the old preferred plans off the main thread for the MyhouseholdFinance
 * activity. The background step stores the old-plans response directly on the activity's
 * responseEntity field and returns the current one. On the UI thread the current list goes to
 * householdPlans and householdListView through PlanAdapter, and the old list goes to pastPlans and
 * pastListView through PastPlanAdapter. For each response, a code other than "0" shows its desc as
 * a toast, and a null or empty list leaves that ListView's adapter unchanged.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

class LoadPlansTask extends AsyncTask<String, Integer, ResponseEntity> {
	private final MyhouseholdFinance householdFinanceActivity;

	LoadPlansTask(final MyhouseholdFinance householdFinanceActivity) {
		this.householdFinanceActivity = householdFinanceActivity;
	}

	protected ResponseEntity requestPlans(String... params) {
		householdFinanceActivity.responseEntity = FinanceService.getOldPreferredPlans();
		return FinanceService.getPreferredPlans();
	}

	protected void handleResult(ResponseEntity result) {
		super.onPostExecute(result);
		// 成功
		if ("0".equals(result.getCode())) {
			householdFinanceActivity.householdPlans = result.getList();
			if (householdFinanceActivity.householdPlans != null && householdFinanceActivity.householdPlans.size() > 0) {
				householdFinanceActivity.householdListView.setAdapter(new PlanAdapter(householdFinanceActivity));
			}
		} else {
			Toast.makeText(householdFinanceActivity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
		if ("0".equals(householdFinanceActivity.responseEntity.getCode())) { // 成功
			householdFinanceActivity.pastPlans = householdFinanceActivity.responseEntity.getList();
			if (householdFinanceActivity.pastPlans != null && householdFinanceActivity.pastPlans.size() > 0) {
				householdFinanceActivity.pastListView.setAdapter(new PastPlanAdapter(householdFinanceActivity));
			}
		} else {
			Toast.makeText(householdFinanceActivity, householdFinanceActivity.responseEntity.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
	}

	protected ResponseEntity doInBackground(String... params) {
		return requestPlans(params);
	}

	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}

}
