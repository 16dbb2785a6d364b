/*
 * Opens MyRepayMent for the tapped row of MyFinancialList. It passes that row's plan id and
 * investor id as the extras "ppid" and "preferredPlaninvertorId", which MyRepayMent reads back.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击选择投资的理财产品，跳转到回还表的界面
 *
 */
class FinancialItemClickListener implements AdapterView.OnItemClickListener {

	final MyFinancialList activity;

	FinancialItemClickListener(MyFinancialList list) {
		activity = list;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, MyRepayMent.class);
		// The row position indexes activity.planList directly; LoadFinancialListTask assigns that
		// list before it sets the adapter.
		intent.putExtra("ppid", this.activity.planList.get(position).getPreferredPlanId());
		intent.putExtra("preferredPlaninvertorId", this.activity.planList.get(position).getPreferredPlaninvertorId());
		activity.startActivity(intent);
	}
}
