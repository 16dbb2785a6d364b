/*
 * Confirms deletion of one pending goods row: it removes the goods at the captured position,
 * redraws the list, then rebuilds goodsIds and goodsIdList from the goods that remain and saves
 * the id set.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashSet;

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
		activity.adapter.notifyDataSetChanged();
		// Both collections are rebuilt from scratch so goodsIdList indices line up with the
		// shortened goodsList, which PublishGoodsTask reads by index.
		activity.goodsIds = new HashSet<String>();
		activity.goodsIdList = new ArrayList<String>();

		for (int i = 0; i < activity.goodsList.size(); i++) {
			activity.goodsIds.add(activity.goodsList.get(i).getGoodsbaseid());
			activity.goodsIdList.add(activity.goodsList.get(i).getGoodsbaseid());
		}

		// Persisting the set keeps the stored pending ids equal to what the list now shows.
		activity.saveGoodsIds(activity.goodsIds);

	}
}
