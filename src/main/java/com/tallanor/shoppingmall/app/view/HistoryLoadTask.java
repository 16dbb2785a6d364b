/*
 * Loads the current user's loan history in the background and binds it to the owning view's list.
 * loadHistory stores the response on myLoanView.hrrList from the worker thread. showHistory, on
 * the main thread, builds a BorrowHistoryAdapter from its records and resizes the ListView. A null
 * response is reported as a network failure. An empty list, or one whose first record has an empty
 * loan id, is reported as no history.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.BorrowHistoryAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecords;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.ListViewUtil;

/**
 * Async task to load borrowing history records.
 */
class HistoryLoadTask extends AsyncTask<String, Void, Object> {
	final MyLoanView myLoanView;

	HistoryLoadTask(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}

	/**
	 * Unlike the other loan tasks here, this one shows no loading dialog, so showHistory dismisses
	 * nothing.
	 */
	@Override
	protected void onPreExecute() {
	}


	protected HistoricalRecordsResponseList loadHistory(String... params) {
		HistoricalRecords hr = new HistoricalRecords();
		hr.setPaperId(LegalData.getCurrentUser().getIdcode());
		myLoanView.hrrList = LoanService.getHistoricalRecords(hr);
		return myLoanView.hrrList;
	}


	protected void showHistory(HistoricalRecordsResponseList result) {
		if (result != null) {
			if (result.getLishi() != null && result.getLishi().size() > 0 &&
				!((HistoricalRecordsResponse) result.getLishi().get(0)).getLoanid().equals("")) {
				myLoanView.list = result.getLishi();
				myLoanView.adapter = new BorrowHistoryAdapter(myLoanView.context, myLoanView.list);
				myLoanView.lv_borrowHistory.setAdapter(myLoanView.adapter);
				// fitListViewHeight runs after setAdapter so that it measures the rows of the new
				// adapter.
				ListViewUtil.fitListViewHeight(myLoanView.lv_borrowHistory);
			} else {
				Toast.makeText(myLoanView.context, "当前用户无历史记录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(myLoanView.context, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected Object doInBackground(String... values) {
		return loadHistory(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		HistoricalRecordsResponseList historicalRecordsResponseList = (HistoricalRecordsResponseList) result;
		showHistory(historicalRecordsResponseList);
	}
}
