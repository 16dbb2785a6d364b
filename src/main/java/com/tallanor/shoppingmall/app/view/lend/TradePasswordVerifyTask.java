/*
 * Checks the trade password with the server for the current member and contract, then continues
 * the loan confirmation. The password text arrives as the first execute() argument. On response
 * code "0" it has the owning listener's DealInfoServiceView confirm the amount read from the edit
 * field, and any other code shows a wrong-password toast.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

/**
 * 交易密码校验异步任务
 *
 */
class TradePasswordVerifyTask extends AsyncTask<String, Integer, ResponseEntity> {
    /**
     * Kept so the success path can reach the DealInfoServiceView through the listener that started
     * this task.
     */
    final TradePasswordDialogListener owner;

    private final String contractNo;
    private final AccountEditText amountEdit;
    private final Context context;

    TradePasswordVerifyTask(TradePasswordDialogListener owner, String contractNo, AccountEditText amountEdit, Context context) {
        this.owner = owner;

        this.contractNo = contractNo;
        this.amountEdit = amountEdit;
        this.context = context;
    }

    /**
     * 交易密码校验
     *
     * @param orignalPwd
     * @return
     */
    private ResponseEntity checkTradePassword(String orignalPwd) {
        ResponseEntity ret = UserApi.checkPayPassword(orignalPwd, LegalData.getCurrentUser().getMemberid(), contractNo);
        return ret;
    }

    @Override
    protected ResponseEntity doInBackground(String... orignalPwd) {
        return checkTradePassword(orignalPwd[0]);
    }

    @Override
    protected void onPostExecute(ResponseEntity ret) {
        if ("0".equals(ret.getCode())) {
            owner.dealInfoView.getAmountRecognised(amountEdit.getText().toString());
        } else {
            Toast.makeText(context,
                    "交易密码错误！", Toast.LENGTH_SHORT).show();
        }
    }
}
