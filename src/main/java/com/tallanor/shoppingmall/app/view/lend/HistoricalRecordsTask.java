/*
 * Loads the current user's loan history and shows it in LoanMainView's list. onPreExecute opens a
 * progress dialog stored on the view, and doInBackground fetches the records and also caches them
 * in loanMainView.hrrList. onPostExecute closes the dialog, then either binds the list or shows a
 * network-failure toast.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.BorrowHistoryAdapter;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecords;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * 历史记录查询异步任务
 *
 */
class HistoricalRecordsTask extends AsyncTask<String, Integer, HistoricalRecordsResponseList> {
    final LoanMainView loanMainView;


    HistoricalRecordsTask(LoanMainView view) {
        this.loanMainView = view;
    }

    /**
     * 后台执行实现
     * @param strings
     * @return
     */
    @Override
    protected HistoricalRecordsResponseList doInBackground(String... strings) {

        HistoricalRecords historicalRecords=new HistoricalRecords();
        historicalRecords.setPaperId(LegalData.getCurrentUser().getIdcode());
        // Written to the view as well as returned, because HistoricalRecordClickListener later
        // reads records from hrrList by row position.
        loanMainView.hrrList= LoanService.getHistoricalRecords(historicalRecords);
        return loanMainView.hrrList;
    }

    /**
     * 后台执行结束返回
     *
     *
     * @param result
     */
    @Override
    protected void onPostExecute(HistoricalRecordsResponseList result) {
        loanMainView.pd.dismiss();
        if(result!=null){
            // When the first entry's loan id is the empty string, no adapter or click listener is
            // set; a non-null result must hold at least one entry.
            if(!"".equals(((HistoricalRecordsResponse)result.getLishi().get(0)).getLoanid())){
                loanMainView.lv_borrowHistory.setAdapter(new BorrowHistoryAdapter(loanMainView.context,result.getLishi()));
                loanMainView.lv_borrowHistory.setOnItemClickListener(new HistoricalRecordClickListener(this));
            }
        }else{
            Toast.makeText(loanMainView.context, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开始执行回调
     */
    @Override
    protected void onPreExecute() {
        loanMainView.pd= ProgressDialog.show(loanMainView.context, "后台请求中...", "历史记录查询中...");
    }
}
