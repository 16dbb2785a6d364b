/*
 * Deletes one shop service on the server in the background and, on success, removes its row from
 * the outer SellerServiceManagement list and refreshes its adapter. doInBackground builds the
 * request through deleteInBackground, and onPostExecute hands the Message-wrapped response to
 * handleDeleteResult.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Message;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class DeleteServiceTask extends BaseView.MyHttpTask<Void> {
	private final int serviceId;
	private final int position;
	final SellerServiceManagement outer;
	
	DeleteServiceTask(SellerServiceManagement outer, BaseView activity, int serviceId, int position) {
		super(activity);
		this.outer = outer;
		this.serviceId = serviceId;
		this.position = position;
	}
	
	protected Message deleteInBackground(Void... params) {
		// The request carries only the current user's company id and the service id, which
		// together identify the service to delete.
		final ShopServiceResponse service = new ShopServiceResponse();
		service.setCompanyid(com.tallanor.shoppingmall.app.config.LegalData.getCurrentUser().getCompanypkid());
		service.setId(serviceId);
		ResponseEntity result = com.tallanor.shoppingmall.app.api.ShopService.deleteService(service);
		Message msg = new Message();
	    msg.obj = result;
	    return msg;
	 }
	 
	 protected void handleDeleteResult(Message result) {
		 super.onPostExecute(result);
		 ResponseEntity res = (ResponseEntity) result.obj;
		 if ("0".equals(res.getCode())) {
			 com.tallanor.shoppingmall.app.util.DialogUtil.showToast(outer.context, "删除成功！");
			 // position indexes outer.list, so that list must not have been reordered or shortened
			 // since the task was created; an index past its end throws IndexOutOfBoundsException.
			 outer.list.remove(position);
   			 outer.adapter.notifyDataSetChanged();
		 } else {
			 com.tallanor.shoppingmall.app.util.DialogUtil.showToast(outer.context, res.getDesc());
		 }
	 }

	@Override
	protected Message doInBackground(Void... params) {
		return deleteInBackground(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		handleDeleteResult(result);
	}
}
