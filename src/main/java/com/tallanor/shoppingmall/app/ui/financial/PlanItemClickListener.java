/*
 * Opens MyBuyFinance for a tapped current plan, passing the PreferredPlan at that position of
 * householdPlans as an extra under the key PreferredPlan.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class PlanItemClickListener implements AdapterView.OnItemClickListener {

	private final MyhouseholdFinance householdFinanceActivity;

	PlanItemClickListener(MyhouseholdFinance householdFinanceActivity) {
		this.householdFinanceActivity = householdFinanceActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(householdFinanceActivity, MyBuyFinance.class);
		// The cast picks the Serializable overload of putExtra; the position indexes
		// householdPlans directly, matching the rows of PlanAdapter.
		intent.putExtra("PreferredPlan", (Serializable) householdFinanceActivity.householdPlans.get(position));
		householdFinanceActivity.startActivity(intent);
	}

}
