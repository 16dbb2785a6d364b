/*
 * Loads two account balances for the account book screen in one background pass. The first query,
 * with account type "1", leaves its available balance in the activity's availableBalanceValue
 * field. The second, with type "0" and the passed member id, is returned to onPostExecute. On the
 * UI thread the two results fill the two balance texts, and the progress dialog that
 * AccountBook.loadBalance shows before execute is dismissed, so that dialog must exist before the
 * task starts.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

/**
 * 口座残高を非同期で読み込み、口座帳簿画面に表示するタスク。
 */
class AccountBalanceTask extends AsyncTask<String, Void, Object> {

    final AccountBook accountBook;


    AccountBalanceTask(final AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    protected ResponseEntity loadBalances(String... memberid) {
        AccountEntity accountEntity = new AccountEntity();
        accountEntity.setMemberid(LegalData.getCurrentUser()
                .getMemberid());
        // A first query with a code other than "0" leaves availableBalanceValue as it was, so its
        // text is not touched later.
        accountEntity.setAcctType("1");
        ResponseEntity accountResponse = AccountService
                .queryAccount(accountEntity);
        if ("0".equals(accountResponse.getCode())) {
            AccountEntity account = (AccountEntity) accountResponse.getList().get(0);
            accountBook.availableBalanceValue = String.valueOf(account
                    .getAvlBalance());
        }

        accountEntity = new AccountEntity();
        accountEntity.setMemberid(memberid[0]);
        accountEntity.setAcctType("0");
        // Only this second response decides between showing the balance and showing the error
        // toast.
        return AccountService.queryAccount(accountEntity);
    }

    protected void showBalances(ResponseEntity result) {
        accountBook.progressDialog.dismiss();
        // When the first query has not succeeded, this is null and the available balance text
        // keeps its current value.
        if (accountBook.availableBalanceValue != null) {
            accountBook.availableBalanceText.setText("¥"
                    + AmountFormatter
                    .formatTwoDecimals(accountBook.availableBalanceValue));

        }
        if ("0".equals(result.getCode())) {
            AccountEntity accountEntity = (AccountEntity) result.getList()
                    .get(0);
            accountBook.balanceText.setText("¥"
                    + AmountFormatter.formatNumber(accountEntity
                    .getAvlBalance() + "", 2));

        } else {
            Toast.makeText(accountBook, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(final String... memberid) {
        return loadBalances(memberid);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showBalances((ResponseEntity) result);
    }
}
