/*
 * Requests a repayment plan with FinanceService.getRePaymentPlan in the background. On the main
 * thread it then puts the returned installments into MyRepayMentView.list and refreshes its
 * adapter. execute must be given at least two strings, which are used in order as the two
 * arguments.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

class RepayMentTask extends AsyncTask<String, Integer, ResponseEntity>
{
	final MyRepayMentView repayView;

	RepayMentTask(MyRepayMentView repayView) {
		super();
		this.repayView = repayView;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		ResponseEntity responseEntity = FinanceService.getRePaymentPlan(
				params[0], params[1]);
		return responseEntity;
	}
	@Override
	protected void onPostExecute(ResponseEntity result) {
		showRepayments(result);
	}
	
	protected void showRepayments(ResponseEntity result){
		super.onPostExecute(result);
		if ("0".equals(result.getCode())) {
			// A null or empty list keeps the rows already shown, while a code other than "0" shows
			// desc as a toast.
			if (result.getList() != null && result.getList().size() > 0) {
				repayView.list = result.getList();
				repayView.adapter.notifyDataSetChanged();
			}

		} else {
			Toast.makeText(repayView.context, result
					.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}
}
