/*
 * Runs the in/out detail query for the tracker's current filter and hands the rows back to the
 * activity, which renders them through its refresher adapter.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.XpenseTrackerEntity;
import com.tallanor.shoppingmall.app.api.AccountService;

class ExpenseListLoadTask extends AsyncTask<XpenseTrackerEntity, Void, ResponseEntity> {

	final XpenseTrackerActivity activity;
	
	ExpenseListLoadTask(XpenseTrackerActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(XpenseTrackerEntity... params) {
		return AccountService.queryInOutDetail(params[0]);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		super.onPostExecute(result);
		if ("0".equals(result.getCode())) {
			// 查询成功
			activity.records = result.getList();
			if (activity.records != null) {
				// reload marks whether records hold data: it is set true only when the list is
				// non-null and false when the server returned none; a failed query changes neither
				// records nor reload.
				activity.reload = true;
				activity.listView.setAdapter(activity.refresher);
			} else {
				activity.reload = false;
				Toast.makeText(activity, "暂时没有消费记录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

}
