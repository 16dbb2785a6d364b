/*
 * Moves the view's bond amount from the user's basic account into the bond account on a background
 * thread, then continues the pending goods action on BalanceTobzjView. On success the view's flag
 * picks the next step: publishGoods when true, updateGoods when false. Code "-100" clears the
 * session and opens LoginView. Other codes show the server's description.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class TransferToBondTask extends AsyncTask<String, Void, ResponseEntity> {
    final BalanceTobzjView balanceView;

    TransferToBondTask(BalanceTobzjView balanceView) {
        this.balanceView = balanceView;
    }

    protected ResponseEntity transferToBond(String... strArr) {
        TransferEntity transferEntity = new TransferEntity();
        // The member id comes from UserSession, so a user must be logged in when the background
        // thread runs.
        transferEntity.setMemberid(UserSession.getCurrentUser().getMemberid());
        transferEntity.setTrsType("1");
        // The amount is the string form of the view's bond field; for example, a bond of 12.5 is
        // sent as "12.5".
        transferEntity.setTxAmt(new StringBuilder(String.valueOf(balanceView.bond)).toString());
        transferEntity.setRemark("基本账户转入保证金账户");
        return AccountService.transfer(transferEntity);
    }

    protected void handleTransferResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            Toast.makeText(balanceView.context, "余额转保证金成功", Toast.LENGTH_SHORT).show();
            // UpdateGoodsTask reopens BalanceTobzjView with flag false, which sends this step to
            // updateGoods instead of publishGoods.
            if (balanceView.flag) {
                balanceView.publishGoods();
            } else {
                balanceView.updateGoods();
            }
        } else if ("-100".equals(responseEntity.getCode())) {
            DialogUtil.showToast(balanceView.context, "登录超时，请重新登录！");
            // The session is cleared before switching to LoginView, so the next request has to log
            // in again.
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else {
            Toast.makeText(balanceView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(String... objArr) {
        return transferToBond(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handleTransferResult(obj);
    }
}
