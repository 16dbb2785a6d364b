/*
 * Loads the available loan periods in the background, then fills four parallel arrays indexed by
 * row order: period values, spinner labels, initial rates and repayment method codes. It binds the
 * labels to the period spinner and preselects the index last saved under "loanTimePosition" in
 * "loanInfo". LoanPeriodSelectListener reads these arrays by the selected position. A null result
 * only shows a toast.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LoanPeriod;
import com.tallanor.shoppingmall.app.bean.lend.LoanPeriodRow;

/**
 * 加载贷款周期及利率
 */
class LoanPeriodLoadTask extends AsyncTask<String, Void, LoanPeriod> {
	final PreliminaryCreditActivity activity;

	LoanPeriodLoadTask(PreliminaryCreditActivity activity) {
		this.activity = activity;
	}

	protected LoanPeriod fetchLoanPeriods(String... params) {
		LoanPeriod loanPeriodResult = LoanService.getLoanPeriod();
		return loanPeriodResult;
	}

	protected void showLoanPeriods(LoanPeriod result) {
		if (result != null) {
			// All four arrays get exactly one slot per returned row, so a given position means the
			// same row in each of them.
			int selectNum = result.getRows().size();
			String[] items = new String[selectNum];
			// loanPeriods is static, so it is shared by all instances and replaced on every load.
			PreliminaryCreditActivity.loanPeriods = new String[selectNum];
			this.activity.cycleOptions = new String[selectNum];
			this.activity.repayWayOptions = new String[selectNum];
			for (int i = 0; i < selectNum; i++) {
				this.activity.repayWayOptions[i] = ((LoanPeriodRow) result.getRows().get(i)).getLoanPeriod();
				// Label example: period "12" becomes "12个月", and LoanPeriodSelectListener cuts the
				// text before "个" back to "12".
				items[i] = ((LoanPeriodRow) result.getRows().get(i)).getLoanPeriod() + "个月";
				PreliminaryCreditActivity.loanPeriods[i] = ((LoanPeriodRow) result.getRows().get(i)).getInitialRate();
				this.activity.cycleOptions[i] = ((LoanPeriodRow) result.getRows().get(i)).getMethodrepayment();
			}
			// ArrayAdapter takes the item layout and, below, the dropdown layout as resource ids.
			ArrayAdapter<String> adapter1 = new ArrayAdapter(this.activity, 17367048, items);
			adapter1.setDropDownViewResource(17367049);
			this.activity.borrowCycleSpinner.setAdapter(adapter1);
			// The listener is attached before setSelection, so the restored selection also reaches
			// it and fills in the rate and repayment way.
			this.activity.borrowCycleSpinner.setOnItemSelectedListener(new LoanPeriodSelectListener(this));
			SharedPreferences sp = this.activity.getSharedPreferences("loanInfo", Context.MODE_PRIVATE);
			// Falls back to the first period when no index has been saved.
			Integer cycleIndex = Integer.valueOf(sp.getInt("loanTimePosition", 0));
			this.activity.borrowCycleSpinner.setSelection(cycleIndex.intValue());
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "获取贷款周期利率接口返回null", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected LoanPeriod doInBackground(String... params) {
		return fetchLoanPeriods(params);
	}

	@Override
	protected void onPostExecute(LoanPeriod result) {
		showLoanPeriods(result);
	}
}
