/*
 * Fetches the current and the past plan lists in the background, then fills both lists of
 * MyhouseholdFinanceView on the main thread. The past response is not returned but is stored in
 * householdView.PFPResponse by doInBackground, and showHouseholdFinance reads it afterwards.
 * AsyncTask runs onPostExecute only after doInBackground returns, so that field is set by then.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class HouseholdFinanceTask extends AsyncTask<String, Integer, ResponseEntity> {
	final MyhouseholdFinanceView householdView;

	HouseholdFinanceTask(MyhouseholdFinanceView householdView) {
		super();
		this.householdView = householdView;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		householdView.PFPResponse = FinanceService.getOldPreferredPlans();
		ResponseEntity responseEntity = FinanceService.getPreferredPlans();
		return responseEntity;
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		showHouseholdFinance(result);
	}

	protected void showHouseholdFinance(ResponseEntity result) {
		DialogUtil.dismissProgress();
		super.onPostExecute(result);
		if ("0".equals(result.getCode())) {
			// A null or empty list leaves HFList and its rows as they were rather than clearing
			// them.
			if (result.getList() != null && result.getList().size() > 0) {
				householdView.HFList = result.getList();
				householdView.hfAdapter.notifyDataSetChanged();
			}

		} else {
			Toast.makeText(householdView.context, result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
		// The past list is handled independently of the current one, so a failure toast for one
		// still lets the other update.
		if ("0".equals(householdView.PFPResponse.getCode())) {
			if (householdView.PFPResponse.getList() != null
					&& householdView.PFPResponse.getList().size() > 0) {
				householdView.PFPList = householdView.PFPResponse.getList();
				householdView.pfpAdapter.notifyDataSetChanged();
			}

		} else {
			Toast.makeText(householdView.context, householdView.PFPResponse.getDesc(),
					Toast.LENGTH_SHORT).show();
		}

	}
}
