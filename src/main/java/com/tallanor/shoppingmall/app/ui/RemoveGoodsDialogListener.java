package com.tallanor.shoppingmall.app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Confirms removal of one row, then rebuilds the id collections from what remains.
 */
class RemoveGoodsDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final ShangjiaListActivity activity;
	private final int position;

	RemoveGoodsDialogListener(ShangjiaListActivity shangjialistactivity, final int pos) {
		super();
		activity=shangjialistactivity;
		position=pos;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		activity.goodsList.remove(position);
		activity.goodsAdapter.notifyDataSetChanged();
		// Both are rebuilt, not edited in place, so goodsIds index i matches list position i
		// again.
		activity.goodsIdSet = new HashSet<String>();
		activity.goodsIds = new ArrayList<String>();

		for (int i = 0; i < activity.goodsList.size(); i++) {
			activity.goodsIdSet.add(activity.goodsList.get(i).getGoodsbaseid());
			activity.goodsIds.add(activity.goodsList.get(i).getGoodsbaseid());
		}

		// Persists the remaining ids so the removal survives leaving the page.
		activity.saveGoodsIds(activity.goodsIdSet);

	}
}
