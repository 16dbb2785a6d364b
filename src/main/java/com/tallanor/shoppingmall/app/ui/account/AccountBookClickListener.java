/*
 * Routes clicks on the account book screen by view id. Top-up opens the top-up dialog, and the
 * borrowing row starts an asynchronous state check. The ledger, deposit and financial rows each
 * open their screen directly. Ids without a case are ignored.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.Intent;
import android.view.View;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.ui.XpenseTrackerActivity;
import com.tallanor.shoppingmall.app.ui.financial.MyFinancialList;

/**
 * 口座帳簿画面のクリックリスナー。
 */
class AccountBookClickListener implements View.OnClickListener {
    final AccountBook accountBook;


    AccountBookClickListener(final AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_topUp:
                // The activity is passed as the dialog context, so the recharge progress dialog
                // and toasts later appear on it.
                accountBook.showTopUpDialog(accountBook);
                break;
            case R.id.rte_accountBook:
                intent = new Intent(accountBook, XpenseTrackerActivity.class);
                accountBook.startActivity(intent);
                break;
            case R.id.rte_MyMargin:
                intent = new Intent(accountBook, AccountDeposit.class);
                accountBook.startActivity(intent);
                break;
            case R.id.rte_IBorrow:
                accountBook.checkBorrowingState();
                break;
            case R.id.rte_MyFinancial:
                intent = new Intent(accountBook, MyFinancialList.class);
                accountBook.startActivity(intent);
                break;
        }

    }
}
