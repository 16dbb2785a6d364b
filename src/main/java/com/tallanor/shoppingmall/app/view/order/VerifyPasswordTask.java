/*
 * Checks the trade password in the background, sending the current member id and the seller id. On
 * code "0", it continues with aboutCinfirmReceipt for the order. Any other code reports a wrong
 * password and reopens the password dialog, so the user can retry until the check passes or they
 * leave the dialog.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * 校验交易密码是否正确
 */
class VerifyPasswordTask extends
        AsyncTask<String, Object, ResponseEntity> {

    final PayPasswordConfirmListener payConfirmListener;

    private final String sellerId;

    private final String orderId;

    VerifyPasswordTask(PayPasswordConfirmListener payConfirmListener,
            String sellerId, String orderId) {
        this.payConfirmListener = payConfirmListener;
        this.sellerId = sellerId;
        this.orderId = orderId;
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        // Only params[0], the password output, is read; the third argument here is sellerId.
        ResponseEntity responseEntity = UserApi.checkPayPassword(params[0],
                LegalData.getCurrentUser().getMemberid(),
                this.sellerId);
        return responseEntity;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            payConfirmListener.orderDetails.aboutCinfirmReceipt(this.orderId);
        } else {
            Toast.makeText(payConfirmListener.orderDetails.context,"交易密码错误！", Toast.LENGTH_SHORT).show();
            // The dialog is reopened for the same order id so another attempt can be made.
            payConfirmListener.orderDetails.showPwdDialog(this.orderId);
        }
    }

}
