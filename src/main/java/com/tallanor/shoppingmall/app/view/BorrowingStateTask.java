/*
 * Asks LoanService for the current user's loan state, keyed by ID code, and maps the returned
 * state string to the next step for RongzhiView. The result may start the pre-credit query, open
 * LoanMoneyView, open AccountBook, or only show a toast. onPostExecute dismisses a progress dialog
 * that this task does not show itself.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.lend.LoanMoneyView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 借款状态查询
 *
 */
class BorrowingStateTask extends AsyncTask<String,Void,BorrowingState> {

    /**
     * Supplies the context for toasts and the getsaleofletter() call that continues the flow.
     */
    final RongzhiView rongzhiView;
    
    BorrowingStateTask(RongzhiView view) {
        super();
        rongzhiView = view;
    }

    protected BorrowingState doInBackground(String... params) {
        BorrowingState data = new BorrowingState();
        data.setPaperId(LegalData.getCurrentUser().getIdcode());
        return LoanService.getBorrowingState(data);
    }

    protected void onPostExecute(BorrowingState result) {
        /**隐藏进度条*/
        DialogUtil.dismissProgress();
        if (result != null) {
            // States "1" and "6" both go on to the pre-credit query, which then chooses its own
            // screen.
            if ("1".equals(result.getState()) || "6".equals(result.getState())) {
                rongzhiView.getsaleofletter();
                
            } else if ("3".equals(result.getState()) || "5".equals(result.getState())) {
                // States "3" and "5" both open LoanMoneyView with no extra data.
                MiddleManager.getInstance().changeView(
                        LoanMoneyView.class);
            } else if ("7".equals(result.getState())) { //放弃借款
                Toast.makeText(rongzhiView.context, "您已放弃当前借款", 2).show();
            }  else if ("2".equals(result.getState())) { // 2 申请未被通过
                Toast.makeText(rongzhiView.context, "您的借款未被通过", 2).show();
            } else if ("4".equals(result.getState())) {
                Toast.makeText(rongzhiView.context, "您已提交确认贷款申请，筹款中请等待", 2).show();
            } else if ("0".equals(result.getState())) { // 0 已放款，还款中，跳转到账本界面
                Toast.makeText(rongzhiView.context, "已放款，还款中", 2).show();
                // For state "0" the toast is shown first and then the view switches to
                // AccountBook.
                MiddleManager.getInstance().changeView(AccountBook.class);
            } else {
                // Any state not matched above, such as "8" or a null state, ends here with no
                // navigation.
                Toast.makeText(rongzhiView.context, "当前借款状态查询接口返回flag值异常", 2).show();
            }
        } else {
            // A null result from LoanService shows this toast instead of changing the view.
            Toast.makeText(rongzhiView.context, "服务器查询状态接口返回null", 2).show();
        }
    }
}
