/*
 * Handles row clicks on MyFinancialListView. A plan with status 2 opens MyRepayMentView with the
 * "ppid" and "preferredPlaninvertorId" keys that its onResume reads. Any other status shows a
 * toast saying the schedule is available only after the plan ends.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class PreferredPlanItemClickListener implements AdapterView.OnItemClickListener {

	final MyFinancialListView view;

	PreferredPlanItemClickListener(MyFinancialListView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// this.view is the list screen, while the parameter view is the clicked row; position must
		// be a valid index into the screen's list.
		if(((PreferredPlan) this.view.list.get(position)).getStatus()==2){
			Bundle b = new Bundle();
			b.putInt("ppid", ((PreferredPlan) this.view.list.get(position)).getPreferredPlanId());
			b.putString("preferredPlaninvertorId", ((PreferredPlan) this.view.list.get(position)).getPreferredPlaninvertorId());
			MiddleManager.getInstance().changeView(MyRepayMentView.class, b);
		}else{
			DialogUtil.showToast(this.view.context, "该产品正在进行中，结束后才能查看收益计划哦！");
		}
		
	}

}
