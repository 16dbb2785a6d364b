/*
 * Does the same borrowing-state lookup for DealInfoServiceView, then starts that view's agreement
 * step once the loan id arrives.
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
class DealInfoBorrowingStateTask extends AsyncTask<String, Integer, BorrowingState> {
    final DealInfoServiceView dealInfoView;

    DealInfoBorrowingStateTask(DealInfoServiceView view) {
        this.dealInfoView = view;
    }

    @Override
    protected BorrowingState doInBackground(String... voids) {
        BorrowingState bs=new BorrowingState();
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
            // The id is stored before agreement() is called, so that call and later requests built
            // from dealInfoView.loanid, such as LoanConfirmTask's, see it. On a null result
            // neither happens and only a toast appears.
            dealInfoView.loanid=result.getLoanid();
            dealInfoView.agreement();
        }else{
            Toast.makeText(dealInfoView.context, "获取借款状态接口返回null", Toast.LENGTH_SHORT).show();
        }
    }
}
