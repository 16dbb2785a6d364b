/*
 * Loads the goods of one order in the background and attaches them to the entry at the given index
 * of the order list view's list. Code "-100" clears the session and switches to the login view;
 * any other failing code shows the server's description.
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
 * 查询订单商品列表
 *
 */
class LoadOrderGoodsTask extends AsyncTask<String, Void, Object> {

	private final int position;
	final BuyOrderList orderList;

	LoadOrderGoodsTask(BuyOrderList buyOrderList, int position) {
		orderList = buyOrderList;
		this.position = position;
	}

	@Override
	protected Object doInBackground(String... params) {
		// Only the first element, the order id, is used.
		return fetchOrderGoods(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleOrderGoodsResponse((ResponseEntity) result);
	}

	protected ResponseEntity fetchOrderGoods(String... params) {
		return OrderApi.getOrderDetail(new OrderEntity(params[0]));
	}

	protected void handleOrderGoodsResponse(ResponseEntity entity) {
		String code = entity.getCode();
		if ("0".equals(code)) {
			List list = entity.getList();
			if (list != null&&list.size()>0) {
				// The index must still be valid in orderList.list when the result arrives; a null
				// or empty goods list leaves that order unchanged.
				OrderEntity orderEntity = ((OrderEntity) orderList.list.get(position));
				orderEntity.setGoodsList(list);
				// The adapter is set only when the task for the last index succeeds with goods;
				// for example, with three orders only position 2 triggers it.
				if (position == orderList.list.size() - 1) {
					orderList.setAdapter();
				}
			}
		} else if ("-100".equals(code)) {
			DialogUtil.showToast(this.orderList.getActivity(),
					"登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			DialogUtil.showToast(this.orderList.getActivity(),
					entity.getDesc());
		}
	}

}
