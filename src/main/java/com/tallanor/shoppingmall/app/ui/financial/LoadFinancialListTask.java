/*
 * Loads the investment records for the identity code given as the first execute argument and shows
 * them in MyFinancialList. On success it stores the returned list in activity.planList, which
 * FinancialItemClickListener later indexes, and attaches a new FinancialListAdapter. A null or
 * empty list only shows a toast. This task shows no progress dialog.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;

import java.util.List;

/**
 * 加载已购买的理财产品异步任务
 *
 */
class LoadFinancialListTask extends AsyncTask<String, Void, ResponseEntity> {

	final MyFinancialList activity;
	LoadFinancialListTask(MyFinancialList activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return request(params);

	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
	protected ResponseEntity request(String... params) {
		return FinanceService.getInvestRecord(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// The response list is cast unchecked and is taken to hold PreferredPlan items.
			activity.planList = (List<PreferredPlan>) result.getList();
			if (activity.planList != null && activity.planList.size() > 0) {
				activity.planListView.setAdapter(new FinancialListAdapter(activity));
			} else {
				Toast.makeText(activity, "您还没有购买理财产品，赶紧去购买吧。", Toast.LENGTH_SHORT)
						.show();
			}

		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}
}
