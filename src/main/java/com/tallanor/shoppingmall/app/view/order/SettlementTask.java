/*
 * Submits a settlement request for the checkout view in the background and reports the outcome on
 * the UI thread. A success code with a non-empty list removes each of the view's cart items from
 * the local cart store, announces the order and switches to the order screen. Any other reply only
 * shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.OrderApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderRequstEntuty;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.util.CartDao;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 提交结算任务
 *
 */
class SettlementTask extends BaseView.MyHttpTask<OrderRequstEntuty> {

	final TallyOrderView orderView;
	
	SettlementTask(TallyOrderView view, BaseView baseView) {
		super(baseView);
		orderView = view;
	}

	@Override
	protected Message doInBackground(OrderRequstEntuty... params) {
		return requestSettlement(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		showSettlementResult(result);
	}

	protected Message requestSettlement(OrderRequstEntuty ... params) {
		// The response is wrapped in a Message because the base task's result type is Message;
		// only its obj field is used.
		ResponseEntity responseEntity = OrderApi.settlement(params[0]);
		Message message = new Message();
		message.obj = responseEntity;
		return message;
	}

	protected void showSettlementResult(Message result) {
		DialogUtil.dismissProgress();
		ResponseEntity responseEntity = (ResponseEntity) result.obj;
		if ("0".equals(responseEntity.getCode())) {
			// A "0" code with a null or empty list is handled like a failure: the cart is kept and
			// only the description is shown.
			if (responseEntity.getList() == null || responseEntity.getList().size() < 1) {
				DialogUtil.showToast(orderView.context, responseEntity.getDesc());
			} else {
				for(CartEntity entity:orderView.cartList){
					CartDao.deleteItem(orderView.context, entity.getGoodsid());
				}
				DialogUtil.showToast(orderView.context, "下单成功！");
				MiddleManager.getInstance().changeView(
						MyOrder.class);
			}
		} else {
			DialogUtil.showToast(orderView.context, responseEntity.getDesc());
		}
	}
}
