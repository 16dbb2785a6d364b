/*
 * Queries the shop services of the current user's company in the background. When the server
 * returns rows, it replaces the outer SellerServiceManagement's list and refreshes its adapter.
 * DeleteServiceTask later removes entries from this same outer.list by position.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Message;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceRequest;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class LoadShopServiceTask extends BaseView.MyHttpTask<Void> {
	final SellerServiceManagement outer;
	
	LoadShopServiceTask(SellerServiceManagement outer, BaseView activity) {
		super(activity);
		this.outer = outer;
	}
	
	protected Message requestShopServices(Void... params) {
		ShopServiceRequest reqBean = new ShopServiceRequest(com.tallanor.shoppingmall.app.config.LegalData.getCurrentUser().getCompanypkid());
		ResponseEntity result = com.tallanor.shoppingmall.app.api.ShopService.queryServices(reqBean);
		Message msg = new Message();
	    msg.obj = result;
	    return msg;
	 }
	 
	 protected void handleShopServices(Message result) {
		 // The base task's post-execute handling runs first, before the list is touched.
		 super.onPostExecute(result);
		 ResponseEntity res = (ResponseEntity) result.obj;
		 if ("0".equals(res.getCode())) {
			 if (res.getList() != null && res.getList().size() > 0) {
			 	// The list reference is swapped rather than filled in place, so the adapter must
			 	// read outer.list on each call for notifyDataSetChanged to show the new rows.
			 	outer.list = res.getList();
			 	outer.adapter.notifyDataSetChanged();
			 } else {
				  Toast.makeText(outer.context, "您还没添加服务哦，赶快添加吧！", Toast.LENGTH_SHORT).show();
			  }
		 } else {
			 Toast.makeText(outer.context, "查询店铺服务失败", Toast.LENGTH_SHORT).show();
		 }
	 }

	@Override
	protected Message doInBackground(Void... params) {
		return requestShopServices(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		handleShopServices(result);
	}
}
