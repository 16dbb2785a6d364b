/*
 * Checks the payment password and, if it passes, starts the actual investment. The worker thread
 * sends params[0] with the current member id and the view's buyKey to UserApi. The UI-thread
 * handler re-enables the buy button and then branches: "0" builds a PreferredPlanInvestEntity and
 * hands it to MyBuyFinanceView.addAppPreferredPlanInvest, "-100" clears the session and opens
 * LoginView, and any other code shows a fixed wrong-password toast. The password checked is
 * params[0], while the one placed in the request is the constructor's payPwd, so callers must pass
 * the same value to both.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class PayPwdCheckTask extends AsyncTask<String, Void, ResponseEntity> {

    final MyBuyFinanceView view;

    private final String payPwd;

    private final String investAmount;

    PayPwdCheckTask(MyBuyFinanceView view, String practicePwd, String investAmount) {
        this.view = view;
        this.payPwd = practicePwd;
        this.investAmount = investAmount;
    }

    protected ResponseEntity checkPayPwd(String... params) {
        return UserApi.checkPayPassword(params[0],LegalData.getCurrentUser().getMemberid(),view.buyKey);
    }

    protected void handleCheckResult(ResponseEntity entity) {
        // The button is re-enabled before branching, so it is usable again after all three
        // outcomes.
        view.btnBuy.setClickable(true);
        // 交易密码校验通过, 进行投资业务请求
        if ("0".equals(entity.getCode())) {
            PreferredPlanInvestEntity requestEntity = new PreferredPlanInvestEntity();
            requestEntity.setPayPwd(payPwd);
            requestEntity.setInvestAmount(investAmount);
            // view.plans must be set by now, or this line throws.
            requestEntity.setPreferredPlanId(view.plans.getPreferredPlanId());
            // The identity fields are read from LegalData when the result arrives, not when the
            // task was started.
            requestEntity.setIdCardNo(LegalData.getCurrentUser().getIdcode());
            requestEntity.setRealName(LegalData.getCurrentUser().getTruename());
            requestEntity.setAccount(LegalData.getCurrentUser().getAccount());

            view.addAppPreferredPlanInvest(requestEntity, payPwd);
        }
        else if(entity.getCode().equalsIgnoreCase("-100")) {
            // The alert is built from the current context before the session is cleared and the
            // view changes.
            DialogUtil.showAlert(view.context, entity.getDesc());
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        }
        else {
            // 交易密码错误
            Toast.makeText(view.context, "交易密码错误！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        return checkPayPwd(params);
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        handleCheckResult(result);
    }

}
