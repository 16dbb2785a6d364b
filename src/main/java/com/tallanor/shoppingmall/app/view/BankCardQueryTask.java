/*
 * Checks whether the current user has a bound bank card and then moves the UI to the matching
 * screen. onPreExecute shows a loading dialog on the AccountBook's context. doInBackground builds
 * a request from the user's ID code and calls OrderApi.queryExternalAccount off the main thread.
 * onPostExecute dismisses the dialog and, by the returned status, opens the withdraw view with the
 * response, opens the bind-account view, or shows a toast.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderQueryCustomerResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.account.BindExternalaccountView;
import com.tallanor.shoppingmall.app.view.account.WithdrawView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 是否绑定银行卡
 * 
 */

class BankCardQueryTask extends AsyncTask<String,Void,OrderQueryCustomerResponseEntity> {

    /**
     * Only its context is used, for the loading dialog and the toasts.
     */
    final AccountBook accountBook;

    BankCardQueryTask(AccountBook view) {
        super();
        accountBook = view;
    }

    protected void onPreExecute() {
        DialogUtil.showLoading(accountBook.context);
    }

    protected OrderQueryCustomerResponseEntity doInBackground(String... params) {
        OrderQueryCustomerRequestEntity data = new OrderQueryCustomerRequestEntity();
        data.setIdType("0");
        // Reads the ID code from the current user in LegalData, so a null current user would throw
        // a NullPointerException on the background thread.
        data.setIdNumber(LegalData.getCurrentUser().getIdcode());
        return OrderApi.queryExternalAccount(data);
    }

    protected void onPostExecute(OrderQueryCustomerResponseEntity result) {
    	/** 0 未绑卡  1 已绑卡 */
    	
        DialogUtil.dismissProgress();
        // A null result skips the status checks and shows the generic query-failed toast.
        if (result != null && !result.equals("")) {
            if ("1".equals(result.getStatus())) { // 1 已绑卡
            	
            	Bundle data = new Bundle();
				data.putSerializable("result", result);
            	// The whole response is handed to WithdrawView under the key "result", so that
            	// view gets the data without a second query.
            	MiddleManager.getInstance().changeView(WithdrawView.class,data);
            } else if ("0".equals(result.getStatus())) { // 0 未绑卡
                MiddleManager.getInstance().changeView(BindExternalaccountView.class);
            } else {
                // Any status other than "1" or "0", including a null status, shows the server's
                // own error message.
                Toast.makeText(accountBook.context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(accountBook.context, "是否绑定银行卡查询失败", Toast.LENGTH_SHORT).show();
        }
    }
}
