/*
 * Submits a withdrawal for the logged-in user name to an external account. The caller must pass
 * the external system ID and the account as the first two execute arguments; the amount is read
 * from WithdrawView's et_amount at run time. onPreExecute shows a loading dialog. onPostExecute
 * dismisses it, then calls showDialogLayout on status 0, or otherwise shows the server's error
 * message.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.order.WithdrawRequestEntity;
import com.tallanor.shoppingmall.app.bean.order.WithdrawResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 提现交易异步任务，不直接对外，在WithdrawView内使用
 */
class SubmitWithdrawTask extends AsyncTask<String, Integer, WithdrawResponseEntity> {
    final WithdrawView withdrawView;

    SubmitWithdrawTask(final WithdrawView withdrawView) {

        this.withdrawView = withdrawView;
    }

    /**
     * 提现
     */
    protected WithdrawResponseEntity submitWithdraw(final String... arg0) {
        WithdrawRequestEntity requestData = new WithdrawRequestEntity();
        requestData.setAccount(LegalData.getUserName());
        // With fewer than two arguments, this throws ArrayIndexOutOfBoundsException.
        requestData.setExSystemID(arg0[0]);
        requestData.setExAccount(arg0[1]);
        // The amount text is sent as typed, with no parsing here.
        requestData
                .setAmount(this.withdrawView.et_amount.getText().toString());
        return OrderApi.withdraw(requestData);
    }

    /**
     * 显示结果
     */
    @Override
    protected void onPostExecute(final WithdrawResponseEntity result) {
        DialogUtil.dismissProgress();
        if ("0".equals(result.getStatus())) {
            // 显示详情界面
            this.withdrawView.showDialogLayout(
                    this.withdrawView.context, result);
        } else {
            Toast.makeText(this.withdrawView.context, result.getErrMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提现交易
     */
    @Override
    protected WithdrawResponseEntity doInBackground(String... arg0) {
        return submitWithdraw(arg0);
    }

    @Override
    protected void onPreExecute() {
        DialogUtil.showLoading(this.withdrawView.context);
    }
}
