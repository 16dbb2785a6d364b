/*
 * Submits a recharge in the background and shows the new balance on the account book screen.
 * onPreExecute opens a progress dialog on the given context and stores it in the account book's
 * shared field. The result handler dismisses it. On code "0" it writes the first returned entity's
 * available balance into balanceText and shows a success toast; otherwise it shows the server
 * description.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

/**
 * 充値を非同期で実行し、結果の残高を表示するタスク。
 */
class RechargeTask extends AsyncTask<RechargeEntity, Void, Object> {
    /**
     * The context the top-up dialog was built on, used for the progress dialog and toasts instead
     * of the activity.
     */
    private final Context context;
    final AccountBook accountBook;

    RechargeTask(AccountBook accountBook, Context context) {
        super();
        this.accountBook = accountBook;
        this.context = context;
    }

    protected ResponseEntity submitRecharge(RechargeEntity... rechargeEntity) {
        // Only the first entity passed to execute is sent; AccountBook.submitRecharge always
        // passes exactly one.
        ResponseEntity result = AccountService.recharge(rechargeEntity[0]);
        return result;
    }

    protected void showRechargeResult(ResponseEntity result) {
        accountBook.progressDialog.dismiss();
        if ("0".equals(result.getCode())) {
            RechargeEntity rEntity = (RechargeEntity) result.getList().get(0);
            String balance = String.valueOf(rEntity.getAvlBalance());
            accountBook.balanceText.setText("¥"
                    + AmountFormatter.formatTwoDecimals(balance));
            Toast.makeText(context, "充值成功！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(context, result.getDesc(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected Object doInBackground(RechargeEntity... rechargeEntity) {
        return submitRecharge(rechargeEntity);
    }

    @Override
    protected void onPostExecute(Object result) {
        showRechargeResult((ResponseEntity) result);

    }

    @Override
    protected void onPreExecute() {
        accountBook.progressDialog = ProgressDialog.show(context, "正在充值...", "正在为您充值中，请稍等...",
                true | true);
    }

}
