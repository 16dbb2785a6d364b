/*
 * Fetches the list of logistics companies in the background and fills DeliveryTPLView's Logistics
 * spinner with it, showing ll_main only when the list is non-empty. The list is kept on the owner
 * as logisList, which LogisticsSpinnerListener indexes to set logisticsEntity.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.order.OrderLogistics;

class LoadLogisticsTask extends AsyncTask<Void, Void, Message> {
	final DeliveryTPLView owner;
	
	LoadLogisticsTask(DeliveryTPLView owner) {
		this.owner = owner;
	}
	
	protected Message loadLogistics(Void... params) {
		ResponseEntity result = com.tallanor.shoppingmall.app.api.LogisticsService.queryLogisticsInfo();
		Message msg = new Message();
	    msg.obj = result;
	    return msg;
	 }
	 
	 protected void handleLogistics(Message result) {
		 // AsyncTask's own onPostExecute does nothing, so this call has no effect on the result
		 // handling below.
		 super.onPostExecute(result);
		 com.tallanor.shoppingmall.app.util.DialogUtil.dismissProgress();
		 ResponseEntity res = (ResponseEntity) result.obj;
		 if ("0".equals(res.getCode())) {
			 if (res.getList() != null && res.getList().size() > 0) {
				 	owner.logisList = res.getList();
		            // ArrayAdapter shows each OrderLogistics by its toString, so that method
		            // decides the text of each spinner entry.
		            owner.adapter = new ArrayAdapter<OrderLogistics>(owner, android.R.layout.simple_spinner_item, owner.logisList);  //simple_spinner_item/simple_spinner_dropdown_item设置了样式
		            owner.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);    
		            owner.Logistics.setAdapter(owner.adapter);
		            // With a null or empty list, no adapter is set and ll_main keeps its previous
		            // visibility, so nothing can be chosen.
		            owner.ll_main.setVisibility(View.VISIBLE);
		        }
		 } else {
			 com.tallanor.shoppingmall.app.util.DialogUtil.showToast(owner, res.getDesc());
		 }
	 }

        

	@Override
	protected Message doInBackground(Void... arg0) {
		return this.loadLogistics(arg0);
	}
	
	@Override
	protected void onPostExecute(Message result) {
		this.handleLogistics(result);
	}
}
