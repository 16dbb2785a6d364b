/*
 * Fetches one member's basic account on a background thread and writes the available balance into
 * the account book's balance text view. onPreExecute opens a loading dialog on the UI thread.
 * doInBackground hands its arguments to loadAccount for the service query. onPostExecute passes
 * the response to showBalance, which closes the dialog and then shows the balance, handles an
 * expired login, or toasts the server's description.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * Loads the basic account balance; execute gets the member id.
 */
class AccountBalanceTask extends AsyncTask<String, Void, ResponseEntity> {
    
    final AccountBook accountBook;

    AccountBalanceTask(AccountBook accountbook)
    {
        super();
        accountBook = accountbook;
    }

    /**
     * Only params[0] is read, as the member id, so execute must receive at least one string; every
     * query uses account type "0".
     */
    protected ResponseEntity loadAccount(String params[])
    {
        AccountEntity accountentity = new AccountEntity();
        accountentity.setMemberid(params[0]);
        accountentity.setAcctType("0");
        return AccountService.queryAccount(accountentity);
    }

    protected void showBalance(ResponseEntity response)
    {
        DialogUtil.dismissProgress();
        // Code "0" means success; the list must then hold at least one entry because get(0) is
        // read without a size check.
        if("0".equals(response.getCode()))
        {
            AccountEntity accountEntity3 = (AccountEntity)response.getList().get(0);
            // The text is "¥" followed by the available balance passed through
            // AmountFormatter.formatTwoDecimals.
            accountBook.tvBalance.setText((new StringBuilder("\u00A5")).append(AmountFormatter.formatTwoDecimals((new StringBuilder(String.valueOf(accountEntity3.getAvlBalance()))).toString())).toString());
        } else
        {
            // Code "-100" clears the session and switches the middle area to LoginView; the early
            // return skips the generic toast below.
            if("-100".equals(response.getCode()))
            {
                DialogUtil.showToast(accountBook.context, "\u767B\u5F55\u8D85\u65F6\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55\uFF01");
                LoginApi.clearSession();
                MiddleManager.getInstance().changeView(LoginView.class);
                return;
            }
            Toast.makeText(accountBook.context, response.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(String... args) {
        return loadAccount(args);
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        showBalance(result);
    }

    @Override
    protected void onPreExecute() {
        DialogUtil.showLoading(accountBook.context);
        super.onPreExecute();
    }
}
