/*
 * Fetches the user's orders for one query entity. A loading dialog is shown before the request and
 * dismissed when the response reaches the UI thread. A non-empty result replaces the order list
 * view's list and calls initOrderDetail; code "-100" logs out to the login view.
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

class LoadOrdersTask extends AsyncTask<OrderEntity, Void, Object> {
	
	final BuyOrderList orderList;
	
	LoadOrdersTask(BuyOrderList buyOrderList){
		orderList = buyOrderList;
	}

	@Override
	protected Object doInBackground(OrderEntity... params) {
		return fetchOrders(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleOrdersResponse((ResponseEntity) result);
	}
	
	protected ResponseEntity fetchOrders(OrderEntity ... params){
		// execute needs at least one entity, and only the first is sent.
		return OrderApi.getUserOrderList(params[0]);
	}
	
	protected void handleOrdersResponse(ResponseEntity entity){
		DialogUtil.dismissProgress();
		String code = entity.getCode();
		if ("0".equals(code)) {
			if (entity.getList() != null&&entity.getList().size()>0) {
				// A successful but empty reply keeps the previous list and does not call
				// initOrderDetail.
				orderList.list = entity.getList();
				orderList.initOrderDetail();
			}
		} else {
			if ("-100".equals(code)) {
				DialogUtil.showToast(this.orderList.getActivity(), "登录超时，请重新登录！");
				LoginApi.clearSession();
				MiddleManager.getInstance().changeView(LoginView.class);
			} else {
				DialogUtil.showToast(orderList.getActivity(), entity.getDesc());
			}
		}
	}
	
	@Override
	protected void onPreExecute (){
		DialogUtil.showLoading(orderList.getActivity());
	}
}
