/*
 * Verifies the payment password for a recharge order off the UI thread, then acts on the result
 * code. The password comes from execute's first argument, while order id and amount come from
 * ConfirmRechargeListener. On "0" it passes the amount to the popup's isRecharge and closes the
 * popup; on "-100" it clears the session and shows the login view; any other code gives a
 * wrong-password toast.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class RechargeTask extends AsyncTask<String, Integer, ResponseEntity> {

    final ConfirmRechargeListener listener;

    private final String orderId;
    private final String amount;

    RechargeTask(ConfirmRechargeListener listener, String orderId, String amount) {
        this.listener = listener;
        this.orderId = orderId;
        this.amount = amount;
    }


    @Override
    protected ResponseEntity doInBackground(String... params) {
        // A current user must exist here, because its member id is read on the background thread.
        return UserApi.checkPayPassword(params[0], LegalData.getCurrentUser().getMemberid(), orderId);
    }

    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            listener.popupWindow.isRecharge(amount);
            listener.popupWindow.dismiss();
        } else if ("-100".equals(result.getCode())) {
            DialogUtil.showToast(listener.popupWindow.context, "登录超时，请重新登录！");
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else {
            Toast.makeText(listener.popupWindow.context, "交易密码错误！！", Toast.LENGTH_SHORT).show();
        }
    }
}
