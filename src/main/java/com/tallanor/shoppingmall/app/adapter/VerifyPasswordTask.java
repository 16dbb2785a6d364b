/*
 * Background task that checks the entered pay password for the current member with the given
 * token. On success it asks the order adapter to confirm receipt of the order. Otherwise it toasts
 * a wrong-password message and reopens the password dialog for the same order.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * verify pay password task
 *
 */
class VerifyPasswordTask extends AsyncTask<String, Void, ResponseEntity> {

    VerifyPasswordTask(ConfirmPasswordListener owner,
                              String token,String orderId) {
        this.owner = owner;
        this.token = token;
        this.orderKey = orderId;
    }

    final ConfirmPasswordListener owner;
    private final String token;
    private final String orderKey;

    protected ResponseEntity verifyPassword(String... params) {

        // params[0] is the password passed to execute, and a logged-in user is required for the
        // member id.
        return UserApi.checkPayPassword(params[0], LegalData.getCurrentUser().getMemberid(), token);
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {

        return verifyPassword(params);
    }

    protected void handleVerifyResult(ResponseEntity response) {

        if ("0".equals(response.getCode())) {
            // owner.owner is the order adapter behind the confirm listener.
            owner.owner.confirmReceipt(orderKey);
        } else {
            Toast.makeText(owner.owner.context, "交易密码错误！", Toast.LENGTH_SHORT).show();
            owner.owner.showPasswordDialog(orderKey);
        }
    }


    @Override
    protected void onPostExecute(ResponseEntity result) {
        handleVerifyResult(result);
    }
}
