/*
 * Checks the trade password entered in the top-up dialog and, if the server accepts it, builds a
 * recharge request and hands it to the account book. The password output and the dialog's cipher
 * key go to UserApi.checkPayPassword together with the current member id. The amount and context
 * captured at construction are used only after a code "0" reply. A rejected password shows a toast
 * and starts nothing.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;

/**
 * 取引パスワードを検証し、正しければ充値を実行するタスク。
 */
class TradePasswordVerifyTask extends AsyncTask<String, Void, Object> {
    private final String cipherKey;
    final TransferConfirmListener confirmListener;
    private final String amount;
    private final Context context;

    TradePasswordVerifyTask(TransferConfirmListener confirmListener, String cipherKey, String amount, Context context) {
        this.confirmListener = confirmListener;
        this.cipherKey = cipherKey;
        this.amount = amount;
        this.context = context;
    }

    protected ResponseEntity verifyTradePassword(String... params) {
        // params[0] is the password field's output, and cipherKey must be the key that field was
        // set up with in the same dialog.
        ResponseEntity authBean = UserApi.checkPayPassword(params[0],
                LegalData.getCurrentUser().getMemberid(), cipherKey);
        return authBean;
    }

    protected void onRechargeResult(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            RechargeEntity rechargeEntity = new RechargeEntity();
            rechargeEntity.setAmount(amount);
            rechargeEntity.setMemberid(LegalData.getCurrentUser().getMemberid());
            rechargeEntity.setAccount(LegalData.getUserName());
            confirmListener.accountBook.submitRecharge(rechargeEntity, context);
        } else {
            Toast.makeText(context, "交易密碼錯誤！！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(String... params) {
        return verifyTradePassword(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onRechargeResult((ResponseEntity) result);
    }
}
