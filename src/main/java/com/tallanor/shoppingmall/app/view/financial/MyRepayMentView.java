/*
 * Shows the repayment schedule for one plan investment. setListener creates the backing list and
 * its adapter, onResume reads the plan id and investor id from the bundle and starts
 * RepayMentTask, and onPause empties the list and refreshes the adapter so that old rows do not
 * show when the screen returns. PreferredPlanItemClickListener opens this view with exactly those
 * two bundle keys.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.RepayMent;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MyRepayMentView extends BaseView {

	@ViewInject(id = R.id.lv_repayMentList)
	private ListView lv;

	List<RepayMent> list;

	RepayMentAdapter adapter;

	public MyRepayMentView(Context context) {
		super(context);
	}

	public MyRepayMentView(Context context, Bundle b) {
		super(context, b);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.my_repayment_list, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The checks are needed because list and adapter exist only after setListener has run.
		if (list != null) {
			list.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Needs a non-null bundle; a missing "ppid" key reads as 0, so the task would receive "0".
		int ppid = bundle.getInt("ppid");
		String preferredPlanInvertorId = bundle.getString("preferredPlaninvertorId");
		this.getList(ppid, preferredPlanInvertorId);

	}

	@Override
	protected void setListener() {
		list = new ArrayList<RepayMent>();
		adapter = new RepayMentAdapter(this);
		lv.setAdapter(adapter);
	}

	@Override
	public int getId() {
		return 21;
	}

	private void getList(Integer preferredPlanId, String preferredPlanInvertorId) {
		// The id becomes a string by concatenation; for example, 15 is sent as "15", in front of
		// the investor id.
		new RepayMentTask(this).execute(new String[] { preferredPlanId + "", preferredPlanInvertorId });
	}

}
