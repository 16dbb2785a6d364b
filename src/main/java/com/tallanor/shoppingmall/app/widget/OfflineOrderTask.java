/*
 * Creates an offline recharge order off the main thread from the first execute argument. On the
 * main thread, success navigates to the offline view carrying the returned order code. Failure
 * shows the server's error message. The progress dialog is dismissed in both branches.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;
import android.os.Bundle;

import com.tallanor.shoppingmall.app.bean.order.OrderOfflineResultEntity;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.account.OfflineView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 线下充值订单创建异步任务类
 */
class OfflineOrderTask extends AsyncTask<String, Void, OrderOfflineResultEntity> {
    final RechargePopupWindow popupWindow;

    OfflineOrderTask(RechargePopupWindow rechargepopupwindow) {
        popupWindow = rechargepopupwindow;
    }

    @Override
    protected OrderOfflineResultEntity doInBackground(String paras[]) {
        // Only paras[0] is read, so execute must be given at least one argument or this throws
        // ArrayIndexOutOfBoundsException.
        return AccountService.createOfflineOrder(paras[0]);
    }

    @Override
    protected void onPostExecute(OrderOfflineResultEntity result) {
        // Status "0" is the success case; every other status is treated as failure.
        if ("0".equals(result.getStatus())) {
            DialogUtil.dismissProgress();
            Bundle bundle = new Bundle();
            // The order code reaches OfflineView under the bundle key "code".
            bundle.putString("code", result.getCode());
            MiddleManager.getInstance().changeView(OfflineView.class, bundle);
        } else {
            DialogUtil.dismissProgress();
            DialogUtil.showToast(popupWindow.context, result.getErrMsg());
        }
    }
}
