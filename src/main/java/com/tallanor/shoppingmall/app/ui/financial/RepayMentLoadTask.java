/*
 * Fetches a repayment plan off the main thread. Back on the UI thread it stores a non-null,
 * non-empty list on the MyRepayMent activity and binds it to repayMentListView through
 * RepayMentAdapter; a code other than "0" shows the response desc as a toast.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

class RepayMentLoadTask extends AsyncTask<String, Integer, ResponseEntity> {
	private final MyRepayMent repayMentActivity;

	RepayMentLoadTask(final MyRepayMent repayMentActivity) {
		this.repayMentActivity = repayMentActivity;
	}

	protected ResponseEntity request(String... params) {
		// execute must be given at least two strings; the first two are passed on in order.
		ResponseEntity response = FinanceService.getRePaymentPlan(params[0], params[1]);
		return response;
	}

	protected void handleResult(ResponseEntity result) {
		super.onPostExecute(result);
		if ("0".equals(result.getCode())) { // 成功

			if (result.getList() != null && result.getList().size() > 0) {
				repayMentActivity.repayMents = result.getList();
				repayMentActivity.repayMentListView.setAdapter(new RepayMentAdapter(repayMentActivity));
			}
		} else {
			Toast.makeText(repayMentActivity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return request(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}

}
