/*
 * Checks the member's payment password against targetId in the background. Then, on completion, it
 * either asks the activity to transfer the entered amount or shows an error toast. It is built
 * from a DepositConfirmListener, which supplies the password as the single parameter and gives
 * access to the activity.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class DepositTask extends AsyncTask<String, Void, Object> {

    final DepositConfirmListener listener;
    private final String targetId;
    private final String amount;
    DepositTask(DepositConfirmListener caller, String targetId, String amount) {
        this.listener = caller;
        this.targetId = targetId;
        this.amount = amount;
    }

    @Override
    protected Object doInBackground(String... params) {
        return this.requestTransfer(params);
    }
    protected ResponseEntity requestTransfer(String... params) {
        // Reads only params[0]; the caller always passes exactly one string.
        return UserApi.checkPayPassword(params[0], LegalData.getCurrentUser().getMemberid(), this.targetId);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.handleTransferResponse((ResponseEntity)result);
    }

    /**
     * A code of "0" counts as a successful check. The amount is passed on as the raw text the user
     * typed, together with transfer type "0" and a fixed remark.
     */
    protected void handleTransferResponse(ResponseEntity r) {
        if ("0".equals(r.getCode())) {
            TransferEntity tae = new TransferEntity();
            tae.setTxAmt(this.amount);
            tae.setMemberid(LegalData.getCurrentUser().getMemberid());
            tae.setRemark("商品保证金转入");
            tae.setTrsType("0");
            // The transfer runs through the activity, reached through the listener that started
            // this task.
            this.listener.activity.transferBalanceToDeposit(tae);
        } else {
            Toast.makeText(this.listener.activity, "交易密码错误！",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
