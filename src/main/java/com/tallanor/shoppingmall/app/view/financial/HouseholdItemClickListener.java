/*
 * Opens the purchase screen for a tapped current plan, with the plan placed in a Bundle under
 * "PreferredPlan". When LegalData.pageIndex is 1 and the title starts with the given prefix, a
 * warning dialog appears first, and navigation happens only from its confirm button through
 * ContinueBuyClickListener. Otherwise MiddleManager switches to MyBuyFinanceView at once.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class HouseholdItemClickListener implements AdapterView.OnItemClickListener
{
	final MyhouseholdFinanceView householdView;

	HouseholdItemClickListener(MyhouseholdFinanceView householdView) {
		super();
		this.householdView = householdView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes HFList directly, which matches the tapped row because
		// HouseholdFinanceAdapter draws from the same list.
		PreferredPlan plan = householdView.HFList.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PreferredPlan", plan);
		// 判断是否是保守型客户
		if (LegalData.pageIndex == 1
				&& (plan.getTitle()).startsWith("帮你盈")) {
			AlertDialog.Builder dialogBuyFinance = new AlertDialog.Builder(
					householdView.context);
			dialogBuyFinance
					.setMessage("您好，您属于保守型客户，示例平台建议您购买低风险产品“微利宝”和“月月盈”。您正在购买的是中高风险理财产品，示例平台不建议您购买此类理财产品，若您仍希望购买此理财产品，由此而遭受的损失有您自行承担，示例平台不承担任何责任。");
			dialogBuyFinance.setIcon(R.drawable.logo);
			dialogBuyFinance.setTitle("  ");

			dialogBuyFinance.setPositiveButton("继续购买",
					new ContinueBuyClickListener(this, bundle));

			dialogBuyFinance.setNegativeButton("放弃购买",
					new CancelBuyClickListener(this));

			AlertDialog alertdialog = dialogBuyFinance.create();
			alertdialog.show();

		} else {
			MiddleManager.getInstance().changeView(
					MyBuyFinanceView.class, bundle);
		}
	}
}
