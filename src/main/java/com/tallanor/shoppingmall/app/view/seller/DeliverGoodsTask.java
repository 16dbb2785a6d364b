/*
 * Sends the logistics choice held in DeliveryTPLView.logisticsEntity to the server to mark an
 * order shipped. On success it opens the order list and closes the delivery screen. It relies on
 * LogisticsSpinnerListener having set logisticsEntity before the task runs.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.order.MyOrder;

class DeliverGoodsTask extends AsyncTask<Void, Void, Message> {
	final DeliveryTPLView owner;
	
	 DeliverGoodsTask(DeliveryTPLView owner) {
		this.owner = owner;
	}
	
	protected Message deliverGoods(Void... params) {
		// logisticsEntity is read on the background thread, so the value current when the task
		// executes is sent.
		ResponseEntity result = com.tallanor.shoppingmall.app.api.OrderApi.updateOrderLogistics(owner.logisticsEntity);
		Message msg = new Message();
	    msg.obj = result;
	    return msg;
	 }
	 
	 protected void handleDeliverResult(Message result) {
		 super.onPostExecute(result);
		 ResponseEntity res = (ResponseEntity) result.obj;
		 if ("0".equals(res.getCode())) {
			 com.tallanor.shoppingmall.app.util.DialogUtil.showToast(owner, "发货成功！");
			 Bundle bundle = new Bundle();
			 // MyOrder receives isBuy=false through MiddleManager; changeView runs before finish,
			 // so the order list is already requested when this screen closes.
			 bundle.putBoolean("isBuy", false);
			 MiddleManager.getInstance().changeView(MyOrder.class, bundle);
			 owner.finish();
        } else {
        	com.tallanor.shoppingmall.app.util.DialogUtil.showToast(owner, res.getDesc());
        }
	 }
	 
	@Override
	protected Message doInBackground(Void... params) {
		return deliverGoods(params);
	}
	
	@Override
	protected void onPostExecute(Message result) {
		handleDeliverResult(result);
	}
	
}
