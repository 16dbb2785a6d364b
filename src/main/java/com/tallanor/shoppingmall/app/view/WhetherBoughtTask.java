/*
 * Checks whether the current user has bought Weilibao and opens the matching screen. A loading
 * dialog is shown before the query and dismissed after it. The query, sent with ID type "0" and
 * the user's ID code, runs in the background. A status of "1" opens WeilibaoView, "0" opens
 * DealOfWeilibaoView, and any other status shows the server's error message.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.WhetherBoughtRequest;
import com.tallanor.shoppingmall.app.bean.account.WhetherBoughtResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.account.DealOfWeilibaoView;
import com.tallanor.shoppingmall.app.view.account.WeilibaoView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 是否购买微利宝
 * 
 */

class WhetherBoughtTask extends AsyncTask<String,Void,WhetherBoughtResponse> {

    /**
     * Only its context is used, for the loading dialog and the toasts.
     */
    final AccountBook accountBook;

    WhetherBoughtTask(AccountBook view) {
        super();
        accountBook = view;
    }

    protected void onPreExecute() {
    	/** 显示进度条 */
        DialogUtil.showLoading(accountBook.context);
    }

    protected WhetherBoughtResponse doInBackground(String... params) {
        WhetherBoughtRequest data = new WhetherBoughtRequest();
        data.setIdType("0");
        // The same ID type and ID-code pair as in BankCardQueryTask; a null current user would
        // throw a NullPointerException on the worker thread.
        data.setIdNumber(LegalData.getCurrentUser().getIdcode());
        return AccountService.queryWhetherBought(data);
    }

    protected void onPostExecute(WhetherBoughtResponse result) {
    	/** 0 未购买 1 已购买 */
        DialogUtil.dismissProgress();
        // A null result skips the status checks and shows the generic failure toast.
        if (result != null && !result.equals("")) {
            if ("1".equals(result.getStatus())) { // 1 已购买 --微利宝功能界面
                MiddleManager.getInstance().changeView(WeilibaoView.class);
            } else if ("0".equals(result.getStatus())) { // 0 未购买 -- 我要购买微利宝界面
                MiddleManager.getInstance().changeView(DealOfWeilibaoView.class);
            } else {
                // Any status other than "1" or "0", including a null one, shows errMsg and leaves
                // the view unchanged.
                Toast.makeText(accountBook.context, result.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(accountBook.context, "查询是否购买微利宝失败", Toast.LENGTH_SHORT).show();
        }
    }
}
