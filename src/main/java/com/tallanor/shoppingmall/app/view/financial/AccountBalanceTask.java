/*
 * Loads the logged-in user's available balance on a background thread and shows it on the
 * MyBuyFinanceView screen. onPreExecute shows a loading dialog, doInBackground queries
 * AccountService, and onPostExecute closes the dialog and then either writes the balance or shows
 * the server's message. The task shares the view's avlBalance field and tvBalance label, and it
 * sets both only on success.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;

class AccountBalanceTask extends AsyncTask<String, Void, ResponseEntity> {
  final MyBuyFinanceView view;

  AccountBalanceTask(MyBuyFinanceView view) {
    this.view = view;
  }

  /**
   * Runs on the worker thread; params are ignored, and the request is built only from the current
   * user's member id and account type "0".
   */
  protected ResponseEntity fetchBalance(String...params) {
  AccountEntity entity = new AccountEntity();
    entity.setMemberid(LegalData.getCurrentUser().getMemberid());
    entity.setAcctType("0");
    return AccountService.queryAccount(entity);
  }

  /**
   * Runs on the UI thread and dismisses the progress dialog first, so the dialog closes on
   * success, on an empty list and on error alike.
   */
  protected void handleBalance(ResponseEntity responseEntity) {
    DialogUtil.dismissProgress();
    if ("0".equals(responseEntity.getCode())) {
      // An empty list gives null, so nothing is shown and avlBalance keeps its earlier value.
      AccountEntity entity = responseEntity.getList().isEmpty()
          ? null : (AccountEntity) responseEntity.getList().get(0);
      if (entity != null) {
        view.avlBalance = entity.getAvlBalance();
        // The balance is turned into a string by concatenation before formatting; for example,
        // 1234.5 becomes "1234.5" and then gets the "¥" prefix.
        view.tvBalance.setText("¥"
            + AmountFormatter.formatTwoDecimals(entity.getAvlBalance() + ""));
      }
    }
    else {
      Toast.makeText(view.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
    }
  }
@Override
protected ResponseEntity doInBackground(String... params) {
	return fetchBalance(params);
}

  @Override
  protected void onPostExecute(ResponseEntity result) {
    handleBalance(result);
  }

  @Override
  protected void onPreExecute() {
    DialogUtil.showLoading(view.context);
  }
}
