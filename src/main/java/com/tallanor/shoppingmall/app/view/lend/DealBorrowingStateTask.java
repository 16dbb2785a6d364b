/*
 * Looks up the current user's borrowing state in the background and records its loan id on the
 * DealView for later requests.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * 交易信息确认页面获取借款状态异步任务
 *
 */
class DealBorrowingStateTask extends AsyncTask<String, Integer, BorrowingState> {
    final DealView dealView;

    DealBorrowingStateTask(DealView view) {
        this.dealView = view;
    }

    @Override
    protected BorrowingState doInBackground(String... voids) {
        BorrowingState bs=new BorrowingState();
        // The request carries only the logged-in user's id code, so a current user must exist when
        // this runs.
        bs.setPaperId(LegalData.getCurrentUser().getIdcode());
        BorrowingState abs=null;
        abs=LoanService.getBorrowingState(bs);
        return abs;
    }

    /**
     * 后台执行结束回调
     * @param result
     */
    @Override
    protected void onPostExecute(BorrowingState result) {
        if(result!=null){
            // LoanAgreementTask2 reads dealView.loanid, so it sees the id set here only if it is
            // started after this callback has run.
            dealView.loanid=result.getLoanid();
        }else{
            Toast.makeText(dealView.context, "获取借款状态接口返回null", Toast.LENGTH_SHORT).show();
        }
    }
}
