/*
 * Confirms taking an on-sale item down. The click drops the goods from the list, starts a
 * TakeDownTask for its id and refreshes the adapter.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.content.DialogInterface;

	class DeleteConfirmListener implements
			DialogInterface.OnClickListener {
		
		final OnsellListView.OnsellAdapter adapter;
		private final int position;
		private final String goodsId;
        private final Context context;
		
		DeleteConfirmListener(OnsellListView.OnsellAdapter adapter, int position,String goodsId, Context context)
		{
			this.adapter=adapter;
			this.position=position;
			this.goodsId=goodsId;
            this.context=context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The row is removed locally before the server answers, so it disappears even if the
			// take-down later fails.
			this.adapter.onsellListView.goodsList.remove(position);
			new TakeDownTask(this,goodsId,context)
				.execute(new String[0]);
			this.adapter.onsellListView.adapter.notifyDataSetChanged();
		}
	}
