/*
 * Checks the entered pay password against the current member and this order id on a background
 * thread. On code "0", it shows a loading dialog and starts settlement with the tally view's
 * OrderRequst. Any other code reports a wrong password. In both outcomes the submit button is made
 * clickable again.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 支付密码校验
 */
class SubmitTallyOrderTask extends AsyncTask<String, Object, ResponseEntity> {
    final TallyPayConfirmListener parentListener;

    private final String orderId;

    SubmitTallyOrderTask(TallyPayConfirmListener tallyPayConfirmListener,
            String orderId) {
        this.parentListener = tallyPayConfirmListener;
        this.orderId = orderId;
    }

    /**
     * Only params[0], the password output, is sent; the member id comes from the logged-in user.
     */
    protected ResponseEntity submitTallyOrder(String... params) {
        ResponseEntity responseEntity = UserApi.checkPayPassword(params[0],
                LegalData.getCurrentUser().getMemberid(),
                this.orderId);
        return responseEntity;
    }

    protected void handleSubmitResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            // 下单结算
        	DialogUtil.showLoading(this.parentListener.tallyView.context);
        	// Settlement runs only after the password check succeeds, using the request object
        	// already held by the tally view.
        	this.parentListener.tallyView.settlement(this.parentListener.tallyView.OrderRequst);
        } else {
            Toast.makeText(this.parentListener.tallyView.context, "交易密码错误！",
                    Toast.LENGTH_SHORT).show();
        }
        // This runs after either branch, so the submit button is usable again whether or not the
        // check passed.
        this.parentListener.tallyView.submitOrder.setClickable(true);
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        return submitTallyOrder(params);
    }

    @Override
    protected void onPostExecute(ResponseEntity responseEntity) {
        handleSubmitResult(responseEntity);
    }
}
