/*
 * Reads the "rc" extra on the background thread and passes it to the service; the extra must be a
 * RepaymentCalculationRequest, or the cast throws ClassCastException. On the main thread, a
 * non-null reply's getShisuan rows fill trialListView through a RepaymentAdapter, and a null reply
 * shows a toast instead.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.RepaymentAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationRequest;
import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationResponse;

/**
 * 还款试算: requests the schedule for the RepaymentCalculationRequest in the intent's "rc" extra and
 * lists it, as view/lend's RepaymentTrialTask does for LoanCalculationView.
 */
class LoanTrialTask extends AsyncTask<Void, Void, RepaymentCalculationResponse> {
	final LoanCalculationActivity activity;

	LoanTrialTask(LoanCalculationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected RepaymentCalculationResponse doInBackground(Void... params) {
		return LoanService.getRepaymentCalculation(
				(RepaymentCalculationRequest) activity.getIntent().getSerializableExtra("rc"));
	}

	@Override
	protected void onPostExecute(RepaymentCalculationResponse result) {
		if (result != null) {
			activity.trialListView.setAdapter(new RepaymentAdapter(activity, result.getShisuan()));
		} else {
			Toast.makeText(activity, "服务器还款试算接口返回null", Toast.LENGTH_SHORT).show();
		}
	}
}
