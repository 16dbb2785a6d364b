/*
 * Looks up the current user's borrowing state in the background and opens the matching loan
 * screen. onPreExecute stores a progress dialog in the account book's shared field, and the result
 * handler dismisses it before routing. State "3" chains into the preliminary credit check, "1" or
 * "2" opens the loan screen, and any other non-null state opens the repayment plan. A null reply
 * shows a toast.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.ui.lend.LoanMoneyActivity;
import com.tallanor.shoppingmall.app.ui.lend.RepaymentPlanActivity;

/**
 * 借入状態を照会し、状態に応じて画面を遷移するタスク。
 */
class BorrowingStateTask extends AsyncTask<String, Void, Object> {

    final AccountBook accountBook;


    BorrowingStateTask(final AccountBook accountBook) {

        this.accountBook = accountBook;
    }

    protected BorrowingState queryBorrowingState(String... noUse) {
        BorrowingState borrowingState = new BorrowingState();
        // The request carries only the user's id code as its paper id; the task arguments are
        // ignored.
        borrowingState.setPaperId(LegalData.getCurrentUser().getIdcode());
        return LoanService.getBorrowingState(borrowingState);
    }

    protected void routeByBorrowingState(BorrowingState state) {
        // Dismissed first because checkPreliminaryCredit starts a task whose onPreExecute
        // overwrites this field.
        accountBook.progressDialog.dismiss();
        if (state != null) {
            if ("3".equals(state.getState())) {
                accountBook.checkPreliminaryCredit();
            } else if ("1".equals(state.getState())
                    || "2".equals(state.getState())) {
                Intent intent = new Intent(accountBook, LoanMoneyActivity.class);
                accountBook.startActivity(intent);

            } else {
                // For example, state "0" or a null state string both end here, at the repayment
                // plan.
                Intent intent = new Intent(accountBook,
                        RepaymentPlanActivity.class);
                accountBook.startActivity(intent);
            }
        } else {
            Toast.makeText(accountBook, "服务器查询状态接口返回null",
                    2).show();
        }
    }

    @Override
    protected Object doInBackground(final String... noUse) {
        return queryBorrowingState(noUse);
    }

    @Override
    protected void onPostExecute(final Object result) {
        routeByBorrowingState((BorrowingState) result);
    }

    @Override
    protected void onPreExecute() {
        accountBook.progressDialog = ProgressDialog.show(accountBook, "请求中...",
                "借款状态查询中...", true | true);
    }
}
