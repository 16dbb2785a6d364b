/*
 * Fetches the goods of one order in SellOrderList.list on a background thread and attaches them to
 * the OrderEntity at the given index. Several of these tasks can run, one per index. When the task
 * for the last index gets goods back, it triggers setAdapter. A "-100" code ends the session and
 * switches to the login view, and any other failure code shows the server's description.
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

import java.util.List;

/**
 * 查询订单商品信息
 */
class LoadOrderGoodsTask2 extends
        AsyncTask<String, Object, ResponseEntity> {
    final SellOrderList sellOrderList;

    /**
     * Position in sellOrderList.list whose order receives the goods; it must be within that list's
     * bounds.
     */
    private final int index;

    LoadOrderGoodsTask2(SellOrderList sellOrderList, int index) {
        this.sellOrderList = sellOrderList;
        this.index = index;
    }

    /**
     * Only params[0] is read; it goes to the OrderEntity constructor for the detail query.
     */
    protected ResponseEntity requestOrderGoods(String... params) {
        ResponseEntity responseEntity = OrderApi.getOrderDetail(new OrderEntity(
                params[0]));
        return responseEntity;
    }

    @SuppressWarnings("unchecked")
    protected void handleOrderGoods(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            List list = responseEntity.getList();
            // An empty or null goods list leaves the order unchanged and never triggers the
            // adapter, even for the last index.
            if (list != null && list.size() > 0) {
                ((OrderEntity) this.sellOrderList.list.get(this.index)).setGoodsList(list);
                // The adapter is set when the task for the last index finishes with goods. It does
                // not wait for tasks of other indexes.
                if (this.index == this.sellOrderList.list.size() - 1) {
                    this.sellOrderList.setAdapter();
                }
            }
        } else if ("-100".equals(responseEntity.getCode())) {
            DialogUtil.showToast(this.sellOrderList.getActivity(),
                    "登录超时，请重新登录！");
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else {
            DialogUtil.showToast(this.sellOrderList.getActivity(),
                    responseEntity.getDesc());
        }
    }

    @Override
    protected ResponseEntity doInBackground(String... params) {
        return requestOrderGoods(params);
    }

    @Override
    protected void onPostExecute(ResponseEntity responseEntity) {
        handleOrderGoods(responseEntity);
    }
}
