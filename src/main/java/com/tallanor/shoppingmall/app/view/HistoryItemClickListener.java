/*
 * Opens LoanHistoryRecordView for a tapped history row, passing that row's record under the key
 * "historicalRecord". The position indexes hrrList.getLishi(), so that list must match the rows
 * the adapter shows; HistoryLoadTask sets both from the same response.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.lend.LoanHistoryRecordView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.io.Serializable;

/**
 * On item click show details {@link LoanHistoryRecordView}.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final MyLoanView myLoanView;

	HistoryItemClickListener(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("historicalRecord",
			(Serializable) myLoanView.hrrList.getLishi().get(position));
		MiddleManager.getInstance().changeView(LoanHistoryRecordView.class, bundle);
	}
}
