/*
 * Sends one transfer request in the background and reports the result with a toast when it
 * completes. On success it first asks the activity to reload the deposit list, and the message
 * comes from the returned entity. On failure the message comes from the response itself.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class TransferTask extends AsyncTask<TransferEntity, Void, Object> {

    final AccountDeposit activity;
    TransferTask(AccountDeposit activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(TransferEntity... params) {
        return this.transfer(params);
    }
    protected ResponseEntity transfer(TransferEntity... params) {
        // Only the first entity is sent; any further parameters are ignored.
        return AccountService.transfer(params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showTransferResult((ResponseEntity)result);
    }

    protected void showTransferResult(ResponseEntity r) {
        // With code "0", the toast text is the description of the first returned entity, so this
        // branch expects the response list to hold at least one entry.
        if ("0".equals(r.getCode())) {
            @SuppressWarnings("unchecked")
            List<TransferEntity> ates = r.getList();
            TransferEntity te = ates.get(0);
            // The reload happens only on success, so a failed transfer leaves the displayed list
            // as it was.
            this.activity.loadDepositList(); // load deposit list again
            Toast.makeText(this.activity, te.getDesc(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, r.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

}
