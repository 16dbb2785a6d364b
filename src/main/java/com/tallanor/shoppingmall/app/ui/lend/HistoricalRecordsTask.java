/*
 * Loads the current user's loan history in the background and shows it in LoanMainActivity's list.
 * onPreExecute opens a progress dialog, doInBackground queries LoanService with the user's ID
 * code, and onPostExecute closes the dialog and binds the list. The response is kept in
 * activity.historyRecords, the same list the item click listener later reads by position.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.BorrowHistoryAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecords;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.config.LegalData;

class HistoricalRecordsTask extends AsyncTask<String, Void, HistoricalRecordsResponseList> {
	final LoanMainActivity activity;

	HistoricalRecordsTask(LoanMainActivity activity) {
		this.activity=activity;
	}

	protected HistoricalRecordsResponseList queryHistoricalRecords(String... params) {
		HistoricalRecords historicalRecords = new HistoricalRecords();
		historicalRecords.setPaperId(LegalData.getCurrentUser().getIdcode());
		// The result is stored on the activity as well as returned, because
		// HistoricalRecordItemClickListener looks records up there by row position.
		activity.historyRecords = LoanService.getHistoricalRecords(historicalRecords);
		return activity.historyRecords;
	}

	protected void showHistoricalRecords(HistoricalRecordsResponseList result) {
		activity.progressDialog.dismiss();
		if (result != null) {
			// Only the first entry is inspected. An empty loanid there means no history, and the
			// list is then left without an adapter or click listener.
			HistoricalRecordsResponse historicalRecordsResponse = (HistoricalRecordsResponse) result.getLishi().get(0);
			if (!"".equals(historicalRecordsResponse.getLoanid())) {
				// 将历史记录显示在ListView中
				activity.historyListView.setAdapter(new BorrowHistoryAdapter(activity, result.getLishi()));
				activity.historyListView.setOnItemClickListener(new HistoricalRecordItemClickListener(this));
			}
		} else {
			// A null result shows the toast 网络连接失败 instead of touching the list.
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected HistoricalRecordsResponseList doInBackground(String... params) {
		return queryHistoricalRecords(params);
	}

	@Override
	protected void onPostExecute(HistoricalRecordsResponseList result) {
		showHistoricalRecords(result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity, "后台请求中...",
				"历史记录查询中...");
	}
}
