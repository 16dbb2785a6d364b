/*
 * Records the spinner's chosen logistics company in DeliveryTPLView.logisticsEntity, which
 * DeliverGoodsTask later sends to the server.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.order.OrderLogistics;

class LogisticsSpinnerListener implements AdapterView.OnItemSelectedListener {
	final DeliveryTPLView owner;
	
	LogisticsSpinnerListener(DeliveryTPLView owner) {
		this.owner = owner;
	}

	/**
	 * The bounds check skips positions past the end of logisList, so a selection made before the
	 * list loads keeps the previous logisticsEntity.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// 保存选中的物流
		if (owner.logisList != null && owner.logisList.size() > pos)
			owner.logisticsEntity = (OrderLogistics) owner.logisList.get(pos);

	}

	/**
	 * When nothing is selected, logisticsEntity keeps its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
};
