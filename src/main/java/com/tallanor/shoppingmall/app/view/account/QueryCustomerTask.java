/*
 * Looks up the external account bound to the current user's identity and routes the withdraw flow
 * by the result. The request uses id type 0 and the user's idcode. onPreExecute shows a loading
 * dialog. onPostExecute dismisses it, then reopens WithdrawView with the response, opens
 * BindExternalaccountView, or shows a toast message.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 提现查询会员账号异步任务，不直接对外，在WithdrawView内使用
 * 
 */
class QueryCustomerTask extends
        AsyncTask<String, Integer, OrderQueryCustomerResponseEntity> {
    final WithdrawView withdrawView;

    QueryCustomerTask(final WithdrawView withdrawView) {

        this.withdrawView = withdrawView;
    }

    /**
     * 查询
     */
    protected OrderQueryCustomerResponseEntity queryCustomer(
            final String... arg0) {
        OrderQueryCustomerRequestEntity requestData = new OrderQueryCustomerRequestEntity();
        requestData.setIdType("0");
        requestData.setIdNumber(LegalData.getCurrentUser().getIdcode());
        return OrderApi.queryExternalAccount(requestData);
    }

    /**
     * 显示结果
     */
    @Override
    protected void onPostExecute(final OrderQueryCustomerResponseEntity result) {
        DialogUtil.dismissProgress();
        // A null response gets a maintenance toast instead of being read.
        if (result == null || result.equals("")) {
            Toast.makeText(
                    this.withdrawView.context, "服务器维护中", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Status 1 reopens WithdrawView with the whole response stored in a Bundle under the
            // key result; status 0 opens BindExternalaccountView.
            if ("1".equals(result.getStatus())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", result);
                MiddleManager.getInstance().changeView(WithdrawView.class,
                        bundle);
            } else if ("0".equals(result.getStatus())) {
                MiddleManager.getInstance().changeView(BindExternalaccountView.class);
            } else {
                Toast.makeText(
                        this.withdrawView.context, result.getErrMsg(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 查询交易
     */
    @Override
    protected OrderQueryCustomerResponseEntity doInBackground(String... arg0) {
        return queryCustomer(arg0);
    }

    @Override
    protected void onPreExecute() {
        DialogUtil.showLoading(this.withdrawView.context);
    }
}
