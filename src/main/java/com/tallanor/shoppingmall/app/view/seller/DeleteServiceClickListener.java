/*
 * Click handler bound to one row of the service list; it captures the row's ShopServiceResponse
 * and its index at bind time and passes the service id and index to the management screen's
 * deleteService through the adapter's management reference.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;

import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;

class DeleteServiceClickListener implements View.OnClickListener {
	private final ShopServiceResponse response;
	private final int position;
	final SellerServiceManagement.MAdater adapter;
	
	DeleteServiceClickListener(SellerServiceManagement.MAdater adapter, ShopServiceResponse response, int position) {
		this.adapter = adapter;
		this.response = response;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		this.adapter.management.deleteService(response.getId(), position);
	}
}
