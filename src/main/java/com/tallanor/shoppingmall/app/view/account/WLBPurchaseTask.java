/*
 * Sends a purchase request for the current user on a worker thread and reports the outcome on the
 * UI thread. The request carries id type "0", the user's id code and the amount. Depending on the
 * result, it shows a success toast and then refreshes the account through queryWLBAcct, shows a
 * toast with the server's error message, or shows a generic failure toast when nothing came back.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.WLBProductRequest;
import com.tallanor.shoppingmall.app.bean.account.WLBProductResponse;
import com.tallanor.shoppingmall.app.config.LegalData;

class WLBPurchaseTask extends AsyncTask<String, Void, WLBProductResponse> {
    final WeilibaoView weilibaoView;

    WLBPurchaseTask(final WeilibaoView weilibaoView) {
        this.weilibaoView = weilibaoView;
    }

    /**
     * Needs at least three execute arguments: array[0] is the amount, and array[1] and array[2] go
     * straight to buyWlb. Fewer throw ArrayIndexOutOfBoundsException.
     */
    protected WLBProductResponse requestProduct(final String... array) {
        final WLBProductRequest wlbProductRequest = new WLBProductRequest();
        wlbProductRequest.setIdType("0");
        wlbProductRequest.setIdNumber(LegalData.getCurrentUser().getIdcode());
        wlbProductRequest.setAmount(array[0]);
        return AccountService.buyWlb(wlbProductRequest, array[1], array[2]);
    }

    protected void handleProductResponse(final WLBProductResponse wlbProductResponse) {
        if (wlbProductResponse != null && !wlbProductResponse.equals("")) {
            if ("0".equals(wlbProductResponse.getStatus())) {
                Toast.makeText(this.weilibaoView.context, "购买成功", Toast.LENGTH_SHORT).show();
                this.weilibaoView.queryWLBAcct();
            }
            else {
                Toast.makeText(this.weilibaoView.context, wlbProductResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.weilibaoView.context, "微利宝购买失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected WLBProductResponse doInBackground(final String... array) {
        return this.requestProduct(array);
    }

    protected void onPostExecute(final WLBProductResponse wlbProductResponse) {
        this.handleProductResponse(wlbProductResponse);
    }
}
