/*
 * Opens LoanHistoryRecordActivity for a tapped row of the loan history list and passes the
 * matching record as the serializable extra "historicalRecord".
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class HistoricalRecordItemClickListener implements AdapterView.OnItemClickListener {
	final HistoricalRecordsTask recordsTask;

	HistoricalRecordItemClickListener(HistoricalRecordsTask recordsTask) {
		this.recordsTask = recordsTask;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Bundle bundle = new Bundle();
		// The row position indexes the activity's historyRecords list directly. This relies on the
		// adapter showing that same list in the same order, and HistoricalRecordsTask sets both
		// from one response.
		Intent intent = new Intent(recordsTask.activity, LoanHistoryRecordActivity.class);
		// 将bean对象传递到下一个Activity中
		bundle.putSerializable("historicalRecord", (Serializable) recordsTask.activity.historyRecords.getLishi().get(position));
		intent.putExtras(bundle); // 将这些数据发送到下一个Activity
		recordsTask.activity.startActivity(intent);
	}
}
