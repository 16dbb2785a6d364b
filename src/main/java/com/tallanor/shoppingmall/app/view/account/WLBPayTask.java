/*
 * Checks the entered pay password with the server on a worker thread and, if the server accepts
 * it, starts the purchase through the WeilibaoView held by the purchase dialog listener.
 * doInBackground sends the first execute argument, the current user's member id and the stored
 * token to checkPayPassword. onPostExecute then either calls buyWLB with the amount the listener
 * saved on the view, or shows a toast.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class WLBPayTask extends AsyncTask<String, Integer, ResponseEntity> {
    private final Context context;
    private final String password;
    private final String token;
    final WLBPurchaseClickListener dialogListener;

    WLBPayTask(final WLBPurchaseClickListener dialogListener, final String token, final String password, final Context context) {
        this.dialogListener = dialogListener;
        this.token = token;
        this.password = password;
        this.context = context;
    }

    protected ResponseEntity doRequest(final String... array) {
        return UserApi.checkPayPassword(array[0], LegalData.getCurrentUser().getMemberid(), this.token);
    }

    protected void onResult(final ResponseEntity responseEntity) {
        // Only code "0" counts as accepted. Any other code, an error code included, gives the same
        // wrong-password toast.
        if ("0".equals(responseEntity.getCode())) {
            this.dialogListener.weilibaoView.buyWLB(this.dialogListener.weilibaoView.amount, this.token, this.password);
        }
        else {
            Toast.makeText(this.context, "交易密码错误！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(final String... array) {
        return this.doRequest(array);
    }

    protected void onPostExecute(final ResponseEntity responseEntity) {
        this.onResult(responseEntity);
    }
}
