/*
 * Opens the detail view for a tapped row of the loan history list and passes that record in a
 * Bundle.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.io.Serializable;

/**
 * 历史记录点击监听器
 */
class HistoricalRecordClickListener implements AdapterView.OnItemClickListener {
    final HistoricalRecordsTask historyTask;

    HistoricalRecordClickListener(HistoricalRecordsTask task) {
        this.historyTask = task;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bd = new Bundle();
        // The position indexes the list kept in loanMainView.hrrList, the same list
        // HistoricalRecordsTask gave the adapter, so row and record line up.
        bd.putSerializable("historicalRecord", (Serializable) historyTask.loanMainView.hrrList.getLishi().get(position));
        MiddleManager.getInstance().changeView(LoanHistoryRecordView.class, bd);
    }
}
