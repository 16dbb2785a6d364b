/*
 * Fetches the current user's account on a background thread and shows its available balance on
 * BalanceTobzjView. The member id comes from UserSession, so a user must be logged in before
 * execute is called. On success the balance is stored in the view's balance field and written,
 * formatted, into its account text view. Any non-"0" code shows a fixed toast instead of the
 * server's description.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

class LoadAccountTask extends AsyncTask<String, Void, ResponseEntity> {
    final BalanceTobzjView balanceView;

    LoadAccountTask(BalanceTobzjView balanceView) {
        this.balanceView = balanceView;
    }

    protected ResponseEntity loadAccount(String... strArr) {
        // The string arguments passed to execute are ignored; the query is built only from the
        // session user and account type "0".
        AccountEntity accountEntity = new AccountEntity();
        accountEntity.setMemberid(UserSession.getCurrentUser().getMemberid());
        accountEntity.setAcctType("0");
        return AccountService.queryAccount(accountEntity);
    }

    protected void handleAccountResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            // Only the first returned entity is read, so a success code must come with at least
            // one entry in the list.
            AccountEntity accountEntity = (AccountEntity) responseEntity.getList().get(0);
            balanceView.balance = accountEntity.getAvlBalance();
            // The balance is turned into a string before being passed to
            // AmountFormatter.formatTwoDecimals.
            balanceView.tv_accountvalue.setText(AmountFormatter.formatTwoDecimals(new StringBuilder(String.valueOf(accountEntity.getAvlBalance())).toString()));
            return;
        }
        Toast.makeText(balanceView.context, "支付密码错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected ResponseEntity doInBackground(String... objArr) {
        return loadAccount(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handleAccountResult(obj);
    }
}
