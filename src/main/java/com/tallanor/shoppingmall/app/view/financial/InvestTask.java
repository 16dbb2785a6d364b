/*
 * Submits a preferred-plan investment and reacts to the outcome on MyBuyFinanceView. The worker
 * thread sends the first entity with the stored pay password and the view's buyKey. The UI-thread
 * handler dismisses a progress dialog (this task does not show one itself) and then branches on
 * the code: "0" shows the server message and may open MyFinancialListView, "-100" clears the
 * session and goes to LoginView, and any other code toasts the description.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.FinanceService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlanInvestEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class InvestTask extends AsyncTask<PreferredPlanInvestEntity, Void, ResponseEntity> {
  final MyBuyFinanceView view;

  private final String payPwd;

  InvestTask(MyBuyFinanceView view, String practicePwd) {
    this.view = view;
    this.payPwd = practicePwd;
  }

  /**
   * Only the first entity is sent; calling execute with no entity throws on the worker thread.
   */
  protected ResponseEntity invest(PreferredPlanInvestEntity... entitis) {
    return FinanceService.addPreferredPlanInvest(entitis[0], payPwd,view.buyKey);
  }

  protected void handleInvestResult(ResponseEntity entity) {
    DialogUtil.dismissProgress();
    if ("0".equals(entity.getCode())) {
      PreferredPlanInvestEntity result = (PreferredPlanInvestEntity) entity.getObject();
      // A "0" code with a null object shows nothing and stays on the screen.
      if (result != null) {
        Toast.makeText(view.context, result.getMsg(), Toast.LENGTH_SHORT).show();
        // Both tests must pass: a true result whose message is the failure text still shows the
        // toast but does not navigate.
        if (result.isResult() && !"投标失败".equals(result.getMsg()))
          MiddleManager.getInstance().changeView(
              MyFinancialListView.class);
      }
    }
    else if(entity.getCode().equalsIgnoreCase("-100")) {
      // The alert is created from the current context before the session is cleared and the view
      // is switched.
      DialogUtil.showAlert(view.context, entity.getDesc());
      LoginApi.clearSession();
      MiddleManager.getInstance().changeView(LoginView.class);
    }
    else {
      Toast.makeText(view.context, entity.getDesc(), Toast.LENGTH_SHORT).show();
    }
  }
@Override
protected ResponseEntity doInBackground(PreferredPlanInvestEntity... params) {
	return invest(params);
}

  @Override
  protected void onPostExecute(ResponseEntity result) {
    handleInvestResult(result);
  }
}
