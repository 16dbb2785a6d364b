/*
 * Checks the payment password for a pending transfer and, on success, hands a transfer request to
 * AccountDepositView through the listener that created this task. The password arrives as the
 * first execute argument and is checked together with the member ID and transferAmount.
 * onPostExecute then builds a TransferEntity and calls transfer, handles a login timeout, or
 * reports a wrong password.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 认证支付密码异步任务，不直接对外，在AccountDepositView内使用
 * 
 */
class VerifyPasswordTask extends
        AsyncTask<String, Integer, ResponseEntity> {
    final TransferConfirmListener confirmListener;

    private final String transferAmount;

    private final String remark;

    VerifyPasswordTask(
            final TransferConfirmListener confirmListener,
            final String transferAmount,
            final String remark) {

        this.confirmListener = confirmListener;
        this.transferAmount = transferAmount;
        this.remark = remark;
    }

    /**
     * 验证支付密码
     */
    protected ResponseEntity verifyPassword(final String... args) {
        return UserApi.checkPayPassword(args[0], LegalData.getCurrentUser().getMemberid(), this.transferAmount);
    }

    /**
     * 验证结果
     */
    @Override
    protected void onPostExecute(final ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            // 验证成功
            TransferEntity data = new TransferEntity();
            // The transaction amount is taken from remark, which holds the text the confirm
            // listener read from its amount field. The request's own remark is a fixed label, and
            // trsType is 1.
            data.setTxAmt(this.remark);
            data.setMemberid(LegalData.getCurrentUser().getMemberid());
            data.setRemark("转出商品保证金");
            data.setTrsType("1");
            this.confirmListener.accountDepositView
                    .transfer(data);
        } else if("-100".equals(result.getCode())){
            DialogUtil.showToast(this.confirmListener.accountDepositView.context, "登录超时，请重新登录！");
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else {
            Toast.makeText(
                    this.confirmListener.accountDepositView.context,
                    "交易密码错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 交易密码验证
     */
    @Override
    protected ResponseEntity doInBackground(String... args) {
        return verifyPassword(args);
    }
}
