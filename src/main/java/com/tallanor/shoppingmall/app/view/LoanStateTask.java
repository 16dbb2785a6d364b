/*
 * Queries the current user's loan state for AccountBook. The ProgressDialog is kept on
 * accountBook.progressDialog so that onPostExecute can dismiss the same instance. The task then
 * either shows a toast for states "2" and "6" or opens MyLoanView.
 */
package com.tallanor.shoppingmall.app.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 借款状态查询接口获取借款的状态
 * 
 */
class LoanStateTask extends AsyncTask<String,Void,BorrowingState> {

    final AccountBook accountBook;

    LoanStateTask(AccountBook view) {
        super();
        accountBook = view;
    }

    @Override
    protected void onPreExecute() {// 显示进度条
        // The last argument, true, makes the dialog indeterminate, since the query reports no
        // progress.
        accountBook.progressDialog = ProgressDialog.show(accountBook.context, "请求中...", "借款状态查询中...", true);
    }

    @Override
    protected BorrowingState doInBackground(String... params) {
        BorrowingState data = new BorrowingState();
        data.setPaperId(LegalData.getCurrentUser().getIdcode());
        return LoanService.getBorrowingState(data);
    }

    protected void onPostExecute(final BorrowingState result) {
        // Dismisses the dialog stored in onPreExecute; its field is shared with any other use of
        // accountBook.progressDialog.
        accountBook.progressDialog.dismiss();// 隐藏进度条
        if (result != null) {
            // The same state values are read differently from BorrowingStateTask: here only "2"
            // and "6" give a toast, and every other state, including a null one, opens MyLoanView.
            if ("2".equals(result.getState()) || "6".equals(result.getState())) {
                DialogUtil.showToast(accountBook.context,"你还没有申请记录或被拒贷");
            } else {
                /**  否则跳转到我的借款页面界面 */
                MiddleManager.getInstance().changeView(MyLoanView.class);
            }
        } else {
            DialogUtil.showToast(accountBook.context, "服务器查询状态接口返回null");
        }
    }
}
