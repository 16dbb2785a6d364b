/*
 * Checks in the background whether the logged-in user has an external bank account on record, then
 * decides the next recharge step on the main thread. onPreExecute shows a loading dialog and
 * onPostExecute always dismisses it first. When the account is bound, the account is stored in
 * shared static state and the popup's recharge step continues. When it is not bound, the app
 * switches to the binding view. Any other outcome shows a toast.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.account.BindExternalaccountView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 检测是否绑定银行卡异步任务类
 */
class BindingCheckTask extends AsyncTask<String, Void, OrderQueryCustomerResponseEntity> {

    final RechargePopupWindow popupWindow;
    private final String accountType;
    private final Context context;

    BindingCheckTask(RechargePopupWindow rechargepopupwindow, Context context, String accountType) {
        popupWindow = rechargepopupwindow;
        this.context = context;
        this.accountType = accountType;
    }

    @Override
    protected OrderQueryCustomerResponseEntity doInBackground(String paras[]) {
        OrderQueryCustomerRequestEntity sendEntity = new OrderQueryCustomerRequestEntity();
        // The ID type is fixed to "0" and paired with the current user's ID code. The strings
        // passed to execute are never read.
        sendEntity.setIdType("0");
        sendEntity.setIdNumber(LegalData.getCurrentUser().getIdcode());
        return OrderApi.queryExternalAccount(sendEntity);
    }

    @Override
    protected void onPostExecute(OrderQueryCustomerResponseEntity result) {
        DialogUtil.dismissProgress();
        // A null result falls through to the else branch and shows a fixed query-failure toast.
        if (result != null && !result.equals("")) {
            if ("1".equals(result.getStatus())) {
                // RechargeOrderTask later reads this shared static value as the bank card number
                // in its payment query string, so it must be set before that task runs.
                LegalData.searchKeyword = result.getExAccount();
                //已绑定
                popupWindow.isRecharge(accountType);
            } else if ("0".equals(result.getStatus())) {
                //未绑定
                MiddleManager.getInstance().changeView(BindExternalaccountView.class);
            } else {
                // Any status other than "1" or "0" shows the server's error message.
                Toast.makeText(context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "是否绑定银行卡查询失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onPreExecute() {
        DialogUtil.showLoading(context);
    }
}
