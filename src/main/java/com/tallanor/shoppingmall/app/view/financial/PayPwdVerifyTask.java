/*
 * Checks the payment password and, on success, opens MyFinancialAgreementView with the amount,
 * password and plan id in a Bundle. The check sends params[0], the current member id and the
 * view's buyKey. The constructor's pwd, not params[0], is what gets forwarded.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class PayPwdVerifyTask extends AsyncTask<String, Void, ResponseEntity> {
  final MyBuyFinanceView view;

  private final String amount;
  private final String pwd;

  PayPwdVerifyTask(MyBuyFinanceView view, String amount, String pwd) {
	  this.view = view;
	
	  this.amount = amount;
	  this.pwd = pwd;
  }

  protected ResponseEntity verifyPayPwd(String...params) {
    return UserApi.checkPayPassword(params[0],LegalData.getCurrentUser().getMemberid(),view.buyKey);
  }

  protected void handleVerifyResult(ResponseEntity entity) {
    // Any code other than "0" shows the same wrong-password toast.
    if ("0".equals(entity.getCode())) {
      Bundle bundle = new Bundle();
      bundle.putString("amount", amount);
      bundle.putString("pwd", pwd);
      // The plan id is stored as a string made by concatenation, and view.plans must be non-null
      // here.
      bundle.putString("preferredPlanId", view.plans.getPreferredPlanId() + "");
      MiddleManager.getInstance().changeView(
              MyFinancialAgreementView.class, bundle);
      
    } else {
      Toast.makeText(this.view.context, "交易密码错误！", Toast.LENGTH_SHORT).show();
    }
  }
@Override
protected ResponseEntity doInBackground(String... params) {
	return this.verifyPayPwd(params);
}

  @Override
  protected void onPostExecute(ResponseEntity result) {
    handleVerifyResult(result);
  }
}
