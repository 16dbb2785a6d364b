/*
 * Loads the seller's order list on a background thread, using the OrderEntity passed as the first
 * parameter as the query. On code "0" with a non-empty list, it replaces SellOrderList.list and
 * then calls initOrderDetail. A "-100" code clears the session and opens the login view. Other
 * codes, and an empty result, leave the list as it was and show nothing.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 查询卖家订单列表
 */
class LoadSellOrdersTask extends AsyncTask<OrderEntity, Object, ResponseEntity> {
    final SellOrderList sellOrderList;

    LoadSellOrdersTask(SellOrderList sellOrderList) {
        this.sellOrderList = sellOrderList;
    }

    /**
     * Only params[0] is used; any further entities are ignored.
     */
    protected ResponseEntity requestSellOrders(OrderEntity... params) {
        ResponseEntity responseEntity = OrderApi.getSalerOrderList(params[0]);
        return responseEntity;
    }

    protected void handleSellOrders(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            if (responseEntity.getList() != null
                    && responseEntity.getList().size() > 0) {
                // The list is replaced before initOrderDetail runs, so that call follows the newly
                // loaded orders.
                this.sellOrderList.list = responseEntity.getList();
                this.sellOrderList.initOrderDetail();
            }
        } else if ("-100".equals(responseEntity.getCode())) {
            DialogUtil.showToast(this.sellOrderList.getActivity(),
                    "登录超时，请重新登录！");
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        }
    }

    @Override
    protected ResponseEntity doInBackground(OrderEntity... params) {
        return requestSellOrders(params);
    }

    @Override
    protected void onPostExecute(ResponseEntity responseEntity) {
        handleSellOrders(responseEntity);
    }
}
