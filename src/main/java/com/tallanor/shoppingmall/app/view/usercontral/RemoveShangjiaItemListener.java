/*
 * When the dialog button is clicked, removes the item at a fixed position from ShangjiaListView's
 * list and refreshes the adapter. It then rebuilds the goodsbaseid set and list from the remaining
 * items, hides btn_shangjia once none are left, and saves the set through saveInfoForXml.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

class RemoveShangjiaItemListener implements
		DialogInterface.OnClickListener {
	final ShangjiaListView view;
	/**
	 * Must still be a valid index into view.list when the button is clicked, or remove throws
	 * IndexOutOfBoundsException.
	 */
	private final int position;

	RemoveShangjiaItemListener(ShangjiaListView shangjiaListView,
			int position) {
		view = shangjiaListView;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		view.list.remove(position);
		view.adapter.notifyDataSetChanged();
		// Both are rebuilt from scratch; the set drops repeated ids, while the list keeps list
		// order and any repeats.
		view.goodsbaseidSet = new HashSet<String>();
		view.goodsbaseidList = new ArrayList<String>();
		for (int i = 0; i < view.list.size(); i++) {
			view.goodsbaseidSet.add((view.list).get(i)
					.getGoodsbaseid());
			view.goodsbaseidList.add(view.list.get(i)
					.getGoodsbaseid());
		}

		if (view.list.size() == 0) {
			view.btn_shangjia.setVisibility(View.GONE);
		}
		view.saveInfoForXml(view.goodsbaseidSet);
	}
}
