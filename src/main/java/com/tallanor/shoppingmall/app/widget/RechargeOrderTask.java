/*
 * Creates a recharge order off the main thread from the first execute argument. On success it
 * hands the merchant number and order ID to the payment helper, together with a query string built
 * from the current user's name, ID code and the account stored by BindingCheckTask. Payment
 * results return through PayResultCallback.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;

import cn.drabevo.tftpay.pluginlib.TempusPayHelper;

import com.tallanor.shoppingmall.app.bean.order.OrderRechargeResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * 创建充值订单并支付异步任务类
 */
class RechargeOrderTask extends AsyncTask<String, Void, OrderRechargeResponseEntity> {
    final RechargePopupWindow popupWindow;
    private final TempusPayHelper payHelper;

    RechargeOrderTask(RechargePopupWindow rechargepopupwindow, TempusPayHelper tempuspayhelper) {
        popupWindow = rechargepopupwindow;
        payHelper = tempuspayhelper;
    }

    @Override
    protected OrderRechargeResponseEntity doInBackground(String paras[]) {
        // Only paras[0] is read, so execute needs at least one argument.
        return AccountService.createRechargeOrder(paras[0]);
    }

    @Override
    protected void onPostExecute(OrderRechargeResponseEntity result) {
        DialogUtil.dismissProgress();
        // Status "0" starts payment and "-1" shows the server message. A null result or any other
        // status only dismisses the progress dialog.
        if(result!=null&&"0".equals(result.getStatus())){
            String merOrderId = result.getMerOrderId();
            String merNo = result.getMerNo();
            // Example: name A, ID code 1 and stored account 2 give
            // "merChantName=A&merChantCertiNumber=1&merChantBankCardNumber=2".
            String queryParam = "merChantName=" + LegalData.getCurrentUser().getTruename() + "&merChantCertiNumber=" + LegalData.getCurrentUser().getIdcode() + "&merChantBankCardNumber=" + LegalData.searchKeyword;
            payHelper.applyPay(merNo,merOrderId,queryParam,null,new PayResultCallback(this));
        }else if(result!=null&&"-1".equals(result.getStatus())){
            DialogUtil.showToast(popupWindow.context, result.getErrMsg());
        }
    }
}
