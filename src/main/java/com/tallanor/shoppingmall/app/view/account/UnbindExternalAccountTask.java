/*
 * Removes the binding to the external account shown in WithdrawView. It uses the view's exSystemID
 * and account fields rather than the execute arguments. onPostExecute turns the response into
 * feedback: a null response gets a maintenance toast, status 0 gets a success toast and a switch
 * to AccountBook, and any other status shows the server's error message.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.BindExternalAccountRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.BindExternalAccountResponseEntity;
import com.tallanor.shoppingmall.app.view.AccountBook;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 解绑平台账号异步任务，不直接对外，在WithdrawView内使用
 * 
 */
class UnbindExternalAccountTask extends
        AsyncTask<String, Integer, BindExternalAccountResponseEntity> {
    final WithdrawView withdrawView;

    UnbindExternalAccountTask(final WithdrawView withdrawView) {

        this.withdrawView = withdrawView;
    }

    /**
     * 解绑平台账号
     */
    protected BindExternalAccountResponseEntity unbindAccount(
            final String... arg0) {
        // The execute arguments are ignored, so both WithdrawView fields must be set before the
        // task runs.
        BindExternalAccountRequestEntity requestData = new BindExternalAccountRequestEntity();
        requestData.setExSystemID(this.withdrawView.exSystemID);
        requestData.setExAccount(this.withdrawView.account);
        return OrderApi.unbindExternalAccount(requestData);
    }

    /**
     * 显示结果
     */
    @Override
    protected void onPostExecute(final BindExternalAccountResponseEntity result) {
        // This task neither shows nor dismisses a loading dialog.
        if (result == null || result.equals("")) {
            Toast.makeText(this.withdrawView.context, "服务器维护中", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Status 1 and the final else branch act alike, each showing getErrMsg in a toast.
            if ("1".equals(result.getStatus())) {
                Toast.makeText(this.withdrawView.context, result.getErrMsg(),
                        Toast.LENGTH_SHORT).show();
            } else if ("0".equals(result.getStatus())) {
                // 返回账目管理界面
                Toast.makeText(this.withdrawView.context, "删除绑定银行卡成功",
                        Toast.LENGTH_SHORT).show();
                MiddleManager.getInstance().changeView(AccountBook.class);
            } else {
                Toast.makeText(
                        this.withdrawView.context, result.getErrMsg(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 解绑交易
     */
    @Override
    protected BindExternalAccountResponseEntity doInBackground(
            final String... arg0) {
        return unbindAccount(arg0);
    }

}
